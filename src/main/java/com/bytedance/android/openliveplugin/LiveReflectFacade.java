package com.bytedance.android.openliveplugin;

import android.app.Application;
import android.content.Context;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.lang.reflect.Method;

/**
 * Calls into the live plugin by reflection, so the host compiles without the plugin's classes.
 */
final class LiveReflectFacade {
    static final String PLUGIN_ENTRY_CLASS = "com.bytedance.android.live.plugin.LivePluginEntry";
    static final String PLUGIN_INIT_METHOD = "init";

    private LiveReflectFacade() {
    }

    static void initLiveInPlugin(Application context, String appId, ILiveHostContextParam.Builder builder, boolean runInLiveProcess, ILiveInitCallback callback) {
        Method init;
        try {
            Class<?> entry = Class.forName(PLUGIN_ENTRY_CLASS);
            init = entry.getMethod(PLUGIN_INIT_METHOD, Context.class, String.class, ILiveHostContextParam.class, boolean.class, ILiveInitCallback.class);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            fail(callback, "live plugin not found: " + PLUGIN_ENTRY_CLASS);
            return;
        } catch (NoSuchMethodException e) {
            fail(callback, "live plugin init method not found: " + e.getMessage());
            return;
        }
        try {
            init.invoke(null, context, appId, builder.build(), runInLiveProcess, callback);
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside the plugin's init arrives wrapped; its cause is reported.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            fail(callback, "live plugin init error: " + cause);
        }
    }

    private static void fail(ILiveInitCallback callback, String msg) {
        if (callback != null) {
            callback.onLiveInitFailed(msg);
        }
    }
}
