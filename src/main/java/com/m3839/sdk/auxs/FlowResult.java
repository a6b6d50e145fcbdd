/*
 * Immutable result of the page-turn flow.
 */
package com.m3839.sdk.auxs;

import java.util.HashMap;
import java.util.Map;

/**
 * The end of a page-turn flow: the fetched popups and the page that was asked for.
 */
public final class FlowResult {
    public final Map<Integer, PageTurnItem> popups;
    /**
     * The page id the flow was started for, copied from PageTurnFlow.currentPage.
     */
    public final int popupId;

    public FlowResult(Map<Integer, PageTurnItem> popups, int popupId) {
        // A null map becomes an empty one, so getPopups never returns null.
        this.popups = popups == null ? new HashMap<>() : popups;
        this.popupId = popupId;
    }

    public Map<Integer, PageTurnItem> getPopups() {
        return popups;
    }

    public int getPopupId() {
        return popupId;
    }
}
