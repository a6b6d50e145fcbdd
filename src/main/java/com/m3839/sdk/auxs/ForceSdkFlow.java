/*
 * Asks the server whether the SDK is forced and reports the answer as a boolean. start sends the
 * request through the check task's model, and ForceSdkRequestListener casts the task's host back
 * to this flow and calls notifyFlowEnd.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.flow.IFlow;
import com.m3839.sdk.common.flow.SimpleFlowFinishListener;

public final class ForceSdkFlow implements IFlow, IFlowHost {
    public final ForceSdkCheckTask checkTask;
    public final SimpleFlowFinishListener<Boolean> finishListener;

    public ForceSdkFlow(SimpleFlowFinishListener<Boolean> listener) {
        finishListener = listener;
        // Passing this as host is what lets ForceSdkRequestListener cast back to this flow and
        // reach notifyFlowEnd.
        checkTask = new ForceSdkCheckTask(this);
    }

    @Override
    public void start() {
        checkTask.model.requestForceSdkCheck(new ForceSdkRequestListener(checkTask));
    }

    public void notifyFlowEnd(boolean isForcible) {
        // With a null listener the answer is dropped.
        if (finishListener != null) {
            finishListener.onFlowEnd(isForcible);
        }
    }
}
