/*
 * Runs LivePluginHelper.initLive under Robolectric, records which init callback fires, then checks
 * what LivePluginEntry received. The initLive helper drains the main looper before it returns the
 * record, so callbacks posted there are counted. The stop-applog setting is set once and left in
 * place, so the test sets it only after the first, plain init.
 */
package com.bytedance.android.openliveplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;
import com.bytedance.android.live.plugin.LivePluginEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 18: the host's init reaches the plugin, with the stop-applog extra only when set. */
@RunWith(RobolectricTestRunner.class)
public class LivePluginHelperTest {

    private List<String> initLive(String appId) {
        List<String> heard = new ArrayList<>();
        LivePluginHelper.initLive(RuntimeEnvironment.getApplication(), appId, new ILiveHostContextParam.Builder(), false,
                new ILiveInitCallback() {
                    public void onLiveInitFinish() {
                        heard.add("finish");
                    }

                    public void onLiveInitFailed(String msg) {
                        heard.add("failed " + msg);
                    }
                });
        // Idling runs every task queued on the main looper; a callback posted there would
        // otherwise not yet have been heard.
        shadowOf(Looper.getMainLooper()).idle();
        return heard;
    }

    @Test
    public void pluginAnswersHostWithExtraOnlyWhenSet() {
        assertEquals("[finish]", initLive("app-1").toString());
        assertEquals("app-1", LivePluginEntry.appId);
        // With no extra set, the map passed to the plugin is empty.
        assertEquals("{}", LivePluginEntry.hostInitExtra.toString());

        LivePluginHelper.setStopAppLogOnEnterBackground();
        // The flag does not let an empty app id pass: init still fails, and the extra is present
        // in the map afterwards.
        assertEquals("[failed app id is empty]", initLive("").toString());
        assertEquals("1", LivePluginEntry.hostInitExtra.get("stop_applog_on_background"));
    }
}
