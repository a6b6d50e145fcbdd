/*
 * Opens a link tapped in rich text as a web page through WebUtils. The tapped url is passed both
 * as the address and as its fallback, and returning true marks the click as handled.
 */
package com.m3839.sdk.auxs.ui;

import android.widget.TextView;

import com.m3839.sdk.common.util.WebUtils;
import com.m3839.sdk.common.view.richtext.BetterLinkMovementMethod;

/**
 * Opens a link tapped in the page content in the browser, with the same url as fallback.
 */
public class BizPageLinkClickListener implements BetterLinkMovementMethod.OnLinkClickListener {

    @Override
    public boolean onClick(TextView textView, String url) {
        WebUtils.openWeb(textView.getContext(), url, url);
        return true;
    }
}
