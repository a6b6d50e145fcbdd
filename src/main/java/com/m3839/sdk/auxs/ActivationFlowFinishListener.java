/*
 * Hands the end of the activation-code flow to the activation listener currently stored on
 * AuxSdkManager, passing on only the code and message.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.listener.HykbAuxActivationListener;
import com.m3839.sdk.common.flow.IFlowFinishListener;

/**
 * 激活码流程结束监听
 */
public final class ActivationFlowFinishListener implements IFlowFinishListener<String> {
    public final AuxSdkManager owner;

    public ActivationFlowFinishListener(AuxSdkManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFlowFinish(String activationCode, int code, String msg) {
        // Read when the flow ends, not when this object is built; a null listener drops the result
        // silently.
        HykbAuxActivationListener activationListener = owner.activationListener;
        if (activationListener != null) {
            activationListener.onResult(code, msg);
        }
    }
}
