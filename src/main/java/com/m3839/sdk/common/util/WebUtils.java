/*
 * Builds a view intent for the url, or for the fallback when the url is null or empty, and starts
 * it from the given context.
 */
package com.m3839.sdk.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class WebUtils {
    private WebUtils() {
    }

    /**
     * Opens the url in a browser, or the fallback when the url is empty.
     */
    public static void openWeb(Context context, String url, String fallbackUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextUtils.isEmpty(url) ? fallbackUrl : url));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
