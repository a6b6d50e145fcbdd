/*
 * Model half of the anti-addiction check: it logs the request and hands its fields to
 * AntiReportClient.reportCheck, wrapping the presenter's callback in an AntiResponseListener that
 * parses the reply.
 */
package com.m3839.sdk.anti;

import com.m3839.sdk.common.model.AbstractModel;
import com.m3839.sdk.common.util.LogUtils;

public final class AntiModel extends AbstractModel<IAntiPresenter> implements IAntiModel {

    public AntiModel(IAntiPresenter presenter) {
        super(presenter);
    }

    // Exposes the inherited log tag to the response listener
    public static String getTag(AntiModel model) {
        return model.TAG;
    }

    @Override
    public void requestAntiCheck(String gameId, String antiToken, int antiType, long intervalMs, final AntiPresenter.AntiCheckCallback listener) {
        LogUtils.i(TAG, "check anti_token:" + antiToken + "time:" + intervalMs);
        // A new AntiResponseListener is made for each request and keeps this model, so its log
        // lines share the model's tag.
        AntiReportClient.reportCheck(gameId, antiToken, antiType, intervalMs, new AntiResponseListener(this, listener));
    }
}
