package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.listener.HykbAuxActivationListener;
import com.m3839.sdk.common.flow.IFlowFinishListener;

/**
 * 激活码流程结束监听
 */
public final class ActivationFlowFinishListener implements IFlowFinishListener {
    public final AuxSdkManager owner;

    public ActivationFlowFinishListener(AuxSdkManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFlowFinish(Object result, int code, String msg) {
        // The result must be a String or null. Any other type throws ClassCastException before the
        // listener is called.
        String activationCode = (String) result;
        HykbAuxActivationListener activationListener = owner.activationListener;
        // When no activation listener is registered on the owner, the code and message are
        // dropped.
        if (activationListener != null) {
            activationListener.onResult(code, msg);
        }
    }
}
