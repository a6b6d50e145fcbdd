/*
 * Callback that receives a yes-or-no result from an activation check.
 */
package com.m3839.sdk.auxs.listener;

public interface HykbAuxActivationCheckListener {
    void onActivationCheck(boolean activated);
}
