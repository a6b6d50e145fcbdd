package com.m3839.sdk.auxs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.ConditionUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs each test against the stand-in server, with a fresh activity and the SDK's process state
 * cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected static StubServer server;
    protected Activity activity;
    protected String initResult;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetSdk() {
        AuxSdkManager manager = AuxSdkManager.Holder.INSTANCE;
        manager.initialized = false;
        manager.pages = null;
        manager.popups = null;
        manager.commentPage = null;
        manager.activationCode = null;
        manager.giftBagCode = null;
        manager.activationCheckFlow = null;
        manager.activationUiInfo = null;
        manager.giftUiInfo = null;
        CommonMananger.getInstance().setQqGroupUrl(null);
        ConditionUtils.lastClickTime = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Idles the main looper until the condition holds, as HTTP answers arrive on it. */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A companion client that a test installs itself; none is installed otherwise. */
    protected void installClient(long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = AppUtils.CLIENT_PACKAGE;
        info.setLongVersionCode(versionCode);
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** Runs HykbAuxSDK.init in portrait and waits for its answer, "ok" or "code msg". */
    protected String init(String gameId) {
        initResult = null;
        HykbAuxSDK.init(activity, gameId, 1, new HykbV2AuxInitListener() {
            @Override
            public void onSucceed() {
                initResult = "ok";
            }

            @Override
            public void onFailed(int code, String msg) {
                initResult = code + " " + msg;
            }
        });
        await(() -> initResult != null);
        return initResult;
    }

    protected <T extends Fragment> T dialog(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(activity.getFragmentManager().findFragmentByTag(type.getName()));
    }

    protected String nextOpenedUrl() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }
}
