/*
 * Stores the outcome of the auxiliary SDK's init check on the shared AuxSdkManager, then reports
 * the result code and message to the init listener. The activation and gift code records, the page
 * list and the first comment page are copied onto the manager. UI info objects are built only for
 * codes the user still has to handle. The manager is marked initialized only when a CheckResult
 * arrived, but the init listener is called either way.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.data.HykbActivationUiInfo;
import com.m3839.sdk.auxs.data.HykbGiftUiInfo;
import com.m3839.sdk.auxs.listener.HykbAuxInitListener;
import com.m3839.sdk.common.flow.IFlowFinishListener;

public final class InitFlowFinishListener implements IFlowFinishListener<CheckResult> {
    public final AuxSdkManager manager;

    public InitFlowFinishListener(AuxSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFlowFinish(CheckResult checkResult, int code, String msg) {
        if (checkResult != null) {
            CodeInfo activationInfo = checkResult.activationInfo;
            CodeInfo giftInfo = checkResult.giftInfo;
            // Both records must be present; if either is null, neither is stored and no UI info is
            // built.
            if (activationInfo != null && giftInfo != null) {
                manager.activationCode = activationInfo;
                manager.giftBagCode = giftInfo;
                // Activation UI info needs status 1 and an uncompleted code, while gift UI info
                // needs only an uncompleted code. Otherwise each UI info field keeps what it held
                // before.
                if (activationInfo.status == 1 && !activationInfo.isCompleted()) {
                    manager.activationUiInfo = new HykbActivationUiInfo(activationInfo.title, activationInfo.h5Link,
                            activationInfo.kbLink, activationInfo.linkText, activationInfo.linkType);
                }
                if (!giftInfo.isCompleted()) {
                    manager.giftUiInfo = new HykbGiftUiInfo(giftInfo.title, giftInfo.h5Link,
                            giftInfo.kbLink, giftInfo.linkText, giftInfo.linkType);
                }
            }
            manager.pages = checkResult.pages;
            if (checkResult.commentPages.size() > 0) {
                manager.commentPage = checkResult.commentPages.get(0);
            }
            manager.initialized = true;
        }
        // 回调初始化结果
        HykbAuxInitListener initListener = manager.initListener;
        if (initListener != null) {
            initListener.onInitFinish(code, msg);
        }
    }


}
