package com.m3839.sdk.auxs;

import com.m3839.sdk.common.flow.SimpleFlowFinishListener;

/**
 * 验证结束监听
 */
public final class VerifyFlowEndListener extends SimpleFlowFinishListener<Boolean> {
    public final AuxSdkManager owner;

    public VerifyFlowEndListener(AuxSdkManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFlowEnd(Boolean isSuccess) {
        // The result must be non-null. Unboxing null throws NullPointerException.
        if (isSuccess) {
            // Success uses status 100, the value the V2 wrappers treat as success.
            owner.notifyResult(1, 100, "验证成功");
        } else {
            // When the device is not activated, the code dialog opens with the stored activation code.
            owner.activationFlow.showCodeDialog(owner.activationCode, 1);
        }
    }
}
