package com.m3839.sdk.auxs.ui;

/**
 * Links in the comment content open exactly as in the page dialog.
 */
public class BizCommentLinkClickListener extends BizPageLinkClickListener {
}
