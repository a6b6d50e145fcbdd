/*
 * Activation callback that splits the outcome into success, and failure with a code and a message.
 */
package com.m3839.sdk.auxs.listener;

public interface HykbV2AuxActivationListener {
    void onSucceed();

    void onFailed(int code, String msg);
}
