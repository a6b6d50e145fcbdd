/*
 * Starts the live plugin on the main looper and passes its init answers to every registered
 * listener. The stop-applog flag and the listener list are static, so they are shared by all
 * callers in the process.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point the host app calls to initialize the live plugin.
 */
public final class LivePluginHelper {
    // Every listener added stays in the list and hears every later init answer. The list may be
    // read on the plugin's answering thread while the main thread adds to it.
    public static final List<ILiveInitCallback> initListeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the caller's thread sets it and the posted init runnable reads it later.
     */
    public static volatile boolean stopAppLogOnEnterBackground;

    private LivePluginHelper() {
    }

    /**
     * Init runs later on the main looper, never inside this call, so the callback is always
     * answered asynchronously.
     */
    public static void initLive(Application context, String appId, ILiveHostContextParam.Builder builder, boolean runInLiveProcess, ILiveInitCallback callback) {
        // Makes a new Handler on each call. The runnable receives every argument, so this method
        // keeps nothing in static state.
        new Handler(Looper.getMainLooper()).post(new LivePluginInitRunnable(callback, builder, context, appId, runInLiveProcess));
    }

    static void addInitListener(ILiveInitCallback callback) {
        initListeners.add(callback);
    }

    static boolean getStopAppLogOnEnterBackground() {
        return stopAppLogOnEnterBackground;
    }

    /**
     * Must be called before initLive's runnable runs to add the stop_applog_on_background extra.
     */
    public static void setStopAppLogOnEnterBackground() {
        stopAppLogOnEnterBackground = true;
    }

    /**
     * The one callback handed to the plugin; it passes each answer to every added listener.
     */
    static final class LiveInitCallback implements ILiveInitCallback {
        /**
         * One shared instance, since it holds no state of its own and only reads the static list.
         */
        static final LiveInitCallback INSTANCE = new LiveInitCallback();

        private LiveInitCallback() {
        }

        @Override
        public void onLiveInitFinish() {
            // The copy-on-write list iterates over a snapshot, so a listener added during this
            // loop is first called on a later answer. An exception from one listener stops the
            // rest.
            for (ILiveInitCallback listener : initListeners) {
                listener.onLiveInitFinish();
            }
        }

        @Override
        public void onLiveInitFailed(String msg) {
            for (ILiveInitCallback listener : initListeners) {
                listener.onLiveInitFailed(msg);
            }
        }
    }
}
