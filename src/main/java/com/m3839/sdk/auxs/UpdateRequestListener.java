/*
 * Passes page-turn results to the owner's view, cast to PageTurnFlow. A success delivers the
 * pageId-to-item map, and a failure delivers its code and message. When the owner has no view, the
 * result is dropped.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.OnRequestListener;

import java.util.Map;

public final class UpdateRequestListener implements OnRequestListener {
    public final UpdateWrapper owner;

    public UpdateRequestListener(UpdateWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void loadFailure(int errorCode, String errorMsg) {
        if (owner.view != null) {
            ((PageTurnFlow) owner.view).handlePageTurnFailure(errorCode, errorMsg);
        }
    }

    @Override
    public void loadSuccess(Object result) {
        Map<Integer, PageTurnItem> map = (Map<Integer, PageTurnItem>) result;
        if (owner.view != null) {
            ((PageTurnFlow) owner.view).handlePageTurn(map);
        }
    }
}
