/*
 * Immutable holder of the startup config: update info, the two code features, the fast check flag
 * and the parsed pages.
 */
package com.m3839.sdk.auxs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The parsed startup config.
 */
public final class CheckResult {
    public final UpdateBean forceUpdate;
    public final CodeInfo activationInfo;
    public final CodeInfo giftInfo;
    public final int fastCheck;
    /**
     * Keyed by pageId, the shape PageParser.parsePopups returns. commentPages is an ordered list
     * like the one parseEvaPopups gives.
     */
    public final HashMap<Integer, PageInfo> pages;
    public final ArrayList<PageInfo> commentPages;

    public CheckResult(UpdateBean forceUpdate, CodeInfo activationInfo, CodeInfo giftInfo, int fastCheck,
                       HashMap<Integer, PageInfo> pages, ArrayList<PageInfo> commentPages) {
        this.forceUpdate = forceUpdate;
        this.activationInfo = activationInfo;
        this.giftInfo = giftInfo;
        this.fastCheck = fastCheck;
        this.pages = pages;
        this.commentPages = commentPages;
    }

    public UpdateBean getForceUpdate() {
        return forceUpdate;
    }

    public int getFastCheck() {
        return fastCheck;
    }
}
