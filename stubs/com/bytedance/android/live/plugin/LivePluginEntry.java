// Stand-in for the live plugin itself: the entry class LiveReflectFacade reaches by reflection.
package com.bytedance.android.live.plugin;

import android.content.Context;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.Map;

public final class LivePluginEntry {
    // What the last init call received, so the host can see what reached the plugin.
    public static String appId;
    public static Map<String, String> hostInitExtra;
    public static boolean runInLiveProcess;

    private LivePluginEntry() {
    }

    public static void init(Context context, String appId, ILiveHostContextParam param, boolean runInLiveProcess, ILiveInitCallback callback) {
        LivePluginEntry.appId = appId;
        LivePluginEntry.hostInitExtra = param == null ? null : param.getHostInitExtra();
        LivePluginEntry.runInLiveProcess = runInLiveProcess;
        if (appId == null || appId.isEmpty()) {
            callback.onLiveInitFailed("app id is empty");
        } else {
            callback.onLiveInitFinish();
        }
    }
}
