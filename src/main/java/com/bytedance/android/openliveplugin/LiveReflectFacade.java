/*
 * Finds the plugin's static init method by name at run time and calls it with the built host
 * params. Any failure to find or call it is turned into onLiveInitFailed.
 */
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

    /**
     * A missing plugin is reported to the callback.
     */
    static void initLiveInPlugin(Application context, String appId, ILiveHostContextParam.Builder builder, boolean runInLiveProcess, ILiveInitCallback callback) {
        try {
            // ClassNotFoundException is caught before its parent ReflectiveOperationException, so
            // a missing plugin gets its own message.
            Class<?> entry = Class.forName(PLUGIN_ENTRY_CLASS);
            Method init = entry.getMethod(PLUGIN_INIT_METHOD, Context.class, String.class, ILiveHostContextParam.class, boolean.class, ILiveInitCallback.class);
            // The receiver is null because init is looked up as a static method. An exception that
            // init throws arrives wrapped and is reported by the second catch.
            init.invoke(null, context, appId, builder.build(), runInLiveProcess, callback);
        } catch (ClassNotFoundException e) {
            callback.onLiveInitFailed("live plugin not found: " + PLUGIN_ENTRY_CLASS);
        } catch (ReflectiveOperationException e) {
            callback.onLiveInitFailed("live plugin init error: " + e);
        }
    }
}
