/*
 * Runs one page-turn request and reports its end once to the finish listener. On success it
 * reports a FlowResult with code 1000; on failure it reports a null result with the error code.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.flow.IFlow;
import com.m3839.sdk.common.flow.IFlowFinishListener;

import java.util.Map;

/**
 * Fetches the page-turn list and the group key, and ends with a FlowResult for the current page.
 */
public final class PageTurnFlow implements IFlow {
    public final IFlowFinishListener<FlowResult> finishListener;
    /**
     * Read when the reply arrives, so setCurrentPage must be called before start.
     */
    public int currentPage;

    public PageTurnFlow(IFlowFinishListener<FlowResult> finishListener) {
        this.finishListener = finishListener;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void start() {
        new UpdateWrapper(this).requestPageTurn();
    }

    public void handlePageTurn(Map<Integer, PageTurnItem> map) {
        finishListener.onFlowFinish(new FlowResult(map, currentPage), 1000, "");
    }

    public void handlePageTurnFailure(int code, String msg) {
        finishListener.onFlowFinish(null, code, msg);
    }
}
