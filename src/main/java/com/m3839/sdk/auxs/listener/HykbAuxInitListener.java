/*
 * Callback that runs when initialisation finishes, with a code and a message.
 */
package com.m3839.sdk.auxs.listener;

public interface HykbAuxInitListener {
    void onInitFinish(int code, String msg);
}
