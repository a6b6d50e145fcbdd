/*
 * Stores the user's ID card status in private shared preferences, through the context held by
 * CommonMananger, which must be set first.
 */
package com.m3839.sdk.common.util;

import android.content.Context;

import com.m3839.sdk.common.CommonMananger;

public final class SharedDataUtil {
    public static final String PREFS_NAME = "hykb_sdk_data";
    public static final String KEY_IDCARD_STATUS = "user_idcard_status";

    private SharedDataUtil() {
    }

    public static void setUserIdcardStatus(int status) {
        // apply writes to disk in the background, so this call does not block.
        CommonMananger.getInstance().getContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putInt(KEY_IDCARD_STATUS, status).apply();
    }
}
