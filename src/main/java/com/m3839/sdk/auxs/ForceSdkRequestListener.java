/*
 * Ends the force-SDK flow through the task's host, which must be a ForceSdkFlow.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.OnRequestListener;

/**
 * 强制SDK 请求回调
 */
public final class ForceSdkRequestListener implements OnRequestListener {

    public final ForceSdkCheckTask checkTask;

    public ForceSdkRequestListener(ForceSdkCheckTask checkTask) {
        this.checkTask = checkTask;
    }

    @Override
    public void loadFailure(int code, String msg) {
        ((ForceSdkFlow) checkTask.host).notifyFlowEnd(false);
    }

    @Override
    public void loadSuccess(Object o) {
        // Expects a Boolean from the response listener; another type throws ClassCastException,
        // and null throws NullPointerException when unboxed for notifyFlowEnd.
        Boolean isForcible = (Boolean) o;
        ForceSdkFlow flow = (ForceSdkFlow) checkTask.host;
        flow.notifyFlowEnd(isForcible);
    }
}
