/*
 * Immutable pair of links. getSchemeUrl returns kbLink and getUrl returns h5Link.
 */
package com.m3839.sdk.auxs;

/**
 * One page-detail link: the client's scheme link and the web link.
 */
public final class PageTurnItem {
    public final String kbLink;
    public final String h5Link;

    public PageTurnItem(String kbLink, String h5Link) {
        this.kbLink = kbLink;
        this.h5Link = h5Link;
    }

    public String getSchemeUrl() {
        return kbLink;
    }

    public String getUrl() {
        return h5Link;
    }
}
