/*
 * Read-only copy of the gift feature's title and link fields, the same ones CodeInfo parses. Every
 * field is final.
 */
package com.m3839.sdk.auxs.data;

/**
 * What the game may show of the gift code feature: its title and link.
 */
public final class HykbGiftUiInfo {
    public final String title;
    public final String h5Link;
    public final String kbLink;
    public final String linkText;
    public final int linkType;

    public HykbGiftUiInfo(String title, String h5Link, String kbLink, String linkText, int linkType) {
        this.title = title;
        this.h5Link = h5Link;
        this.kbLink = kbLink;
        this.linkText = linkText;
        this.linkType = linkType;
    }
}
