/*
 * Answers questions about the companion client through PackageManager: whether it is installed,
 * whether its version reaches a minimum, and whether it installed the running app. It also ends
 * the app's process and loads the app's own icon. All version checks go through clientVersionCode,
 * which gives -1 when the client is missing.
 */
package com.m3839.sdk.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Process;

/**
 * Reads the companion client app through PackageManager, and the host app's own icon.
 */
public final class AppUtils {
    /** Package name of the companion client app. */
    public static final String CLIENT_PACKAGE = "com.gamehub.example.client";
    /** Lowest client version whose quick-play tool can run games. */
    public static final long TOLL_MIN_VERSION = 300;

    private AppUtils() {
    }

    /**
     * The client's version code, or -1 when it is not installed.
     */
    private static long clientVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(CLIENT_PACKAGE, 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** True when the client is installed, at any version. */
    public static boolean checkHykbVersionCode(Context context) {
        // With a minimum of 0, any installed version passes, and only the -1 of a missing client
        // fails.
        return checkHykbVersionCode(context, 0);
    }

    /** True when the client is installed at minVersion or newer. */
    public static boolean checkHykbVersionCode(Context context, long minVersion) {
        return clientVersionCode(context) >= minVersion;
    }

    /** True when the installed client is new enough for its quick-play tool. */
    public static boolean checkHykbTollVersionCode(Context context) {
        // A client at version 299 fails this check, and one at version 300 passes.
        return checkHykbVersionCode(context, TOLL_MIN_VERSION);
    }

    /**
     * A game runs in the quick-play runtime when the client installed it.
     */
    public static boolean isQuickPlayRuntime(Context context) {
        // A null installer name makes equals return false.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return CLIENT_PACKAGE.equals(installer);
    }

    public static void killAllProcess(Activity activity) {
        // Finishes the activity, then kills this process at once, so nothing after this call runs
        // in it.
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    public static Drawable getAppIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }
}
