/*
 * Outcome of a client check: success, or failure with a code and a message.
 */
package com.m3839.sdk.check.listener;

public interface CheckListener {
    void onCheckFailureListener(int code, String msg);

    void onCheckSuccessListener();
}
