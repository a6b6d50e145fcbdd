package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.listener.HykbAuxGiftListener;
import com.m3839.sdk.common.flow.IFlowFinishListener;

public final class GiftFlowFinishListener implements IFlowFinishListener {
    public final AuxSdkManager manager;

    public GiftFlowFinishListener(AuxSdkManager manager) {
        this.manager = manager;
    }

    /**
     * Passes code and msg to the gift listener, with the result as the code number. The result
     * must be a String or null.
     */
    @Override
    public void onFlowFinish(Object o, int code, String msg) {
        String codeNo = (String) o;
        HykbAuxGiftListener giftListener = manager.giftListener;
        if (giftListener != null) {
            giftListener.onResult(code, msg, codeNo);
        }
    }


}
