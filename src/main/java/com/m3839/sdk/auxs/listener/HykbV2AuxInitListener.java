/*
 * Init callback with separate success and failure paths; the failure carries a code and a message.
 */
package com.m3839.sdk.auxs.listener;

public interface HykbV2AuxInitListener {
    void onSucceed();

    void onFailed(int code, String msg);
}
