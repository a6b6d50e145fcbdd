package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.listener.HykbAuxGiftListener;
import com.m3839.sdk.common.flow.IFlowFinishListener;

public final class GiftFlowFinishListener implements IFlowFinishListener<String> {
    public final AuxSdkManager manager;

    public GiftFlowFinishListener(AuxSdkManager manager) {
        this.manager = manager;
    }

    /**
     * Passes code and msg to the gift listener, with the result as the code number.
     */
    @Override
    public void onFlowFinish(String codeNo, int code, String msg) {
        HykbAuxGiftListener giftListener = manager.giftListener;
        if (giftListener != null) {
            giftListener.onResult(code, msg, codeNo);
        }
    }


}
