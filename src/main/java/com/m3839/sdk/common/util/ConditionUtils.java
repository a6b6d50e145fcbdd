/*
 * Debounces taps using one timestamp shared by all callers.
 */
package com.m3839.sdk.common.util;

import android.os.SystemClock;

public final class ConditionUtils {
    public static final long FAST_CLICK_INTERVAL = 500;
    public static long lastClickTime;

    private ConditionUtils() {
    }

    /**
     * True when the previous call was less than FAST_CLICK_INTERVAL ms ago.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // The very first call is never fast. Every call, fast or not, moves the timestamp, so taps
        // 300 ms apart keep counting as fast. elapsedRealtime is not affected by changes to the
        // wall clock.
        boolean fast = lastClickTime > 0 && now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
