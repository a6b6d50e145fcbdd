/*
 * Callback for an activation attempt that reports a result code and a message.
 */
package com.m3839.sdk.auxs.listener;

public interface HykbAuxActivationListener {
    void onResult(int code, String msg);
}
