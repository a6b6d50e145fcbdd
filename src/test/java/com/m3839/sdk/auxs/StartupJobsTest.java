package com.m3839.sdk.auxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import com.m3839.sdk.auxs.listener.HykbAuxInitListener;
import com.m3839.sdk.auxs.ui.UpdateTipDialog;
import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.util.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** Jobs 1-4 and 15: init in both forms, offline retry, environment gate, update prompt, UI infos. */
public class StartupJobsTest extends SdkTestBase {

    @Test
    public void initWithClientSucceedsAndStoresConfig() {
        installClient(400);
        assertEquals("ok", init("10001"));
        AuxSdkManager manager = AuxSdkManager.Holder.INSTANCE;
        assertTrue(manager.initialized);
        assertEquals(3, manager.pages.size());
        assertNotNull(manager.commentPage);
        assertEquals(1, manager.activationCode.type);
        assertEquals("请输入激活码", HykbAuxSDK.getActivationUiInfo().title);
        assertEquals("https://www.example.com/gift?gameId=10001", HykbAuxSDK.getGiftUiInfo().h5Link);
    }

    @Test
    public void initWithoutClientEndsWith3002AndInstallDialog() {
        final int[] code = {0};
        HykbAuxSDK.init(activity, "10001", 1, (HykbAuxInitListener) (c, msg) -> code[0] = c);
        await(() -> code[0] != 0);
        assertEquals(3002, code[0]);
        assertNotNull(dialog(TipDialog.class));
        assertTrue(AuxSdkManager.Holder.INSTANCE.initialized);
    }

    @Test
    public void unknownGameGetsServerCode() {
        assertEquals("2001 游戏不存在", init("99999"));
        assertFalse(AuxSdkManager.Holder.INSTANCE.initialized);
    }

    @Test
    public void offlineInitShowsNetworkDialogWhoseRetryReloads() {
        installClient(400);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        HykbAuxSDK.init(activity, "10001", 1, (HykbAuxInitListener) (c, msg) -> initResult = c + "");
        TipDialog networkDialog = dialog(TipDialog.class);
        assertNotNull(networkDialog);
        assertNull(initResult);

        shadowOf(cm).setActiveNetworkInfo(online);
        networkDialog.findViewById(ResourceIds.id.confirm_txt).performClick();
        await(() -> initResult != null);
        assertEquals("10000", initResult);
    }

    @Test
    public void offlineCancelEndsTheApp() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        HykbAuxSDK.init(activity, "10001", 1, (HykbAuxInitListener) (c, msg) -> initResult = c + "");
        dialog(TipDialog.class).findViewById(ResourceIds.id.cancel_txt).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void fastCheckOutsideQuickPlayShowsExitOnlyDialog() {
        installClient(400);
        HykbAuxSDK.init(activity, "10003", 1, (HykbAuxInitListener) (c, msg) -> initResult = c + "");
        await(() -> dialog(TipDialog.class) != null);
        TipDialog gate = dialog(TipDialog.class);
        assertEquals("退出游戏", ((android.widget.TextView) gate.findViewById(ResourceIds.id.confirm_txt)).getText().toString());
        assertFalse(gate.findViewById(ResourceIds.id.cancel_txt).isShown());
        gate.findViewById(ResourceIds.id.confirm_txt).performClick();
        assertTrue(activity.isFinishing());
        assertNull(initResult);
    }

    @Test
    public void fastCheckInsideQuickPlayGoesOn() {
        installClient(AppUtils.TOLL_MIN_VERSION);
        activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), AppUtils.CLIENT_PACKAGE);
        assertEquals("ok", init("10003"));
    }

    @Test
    public void updatePromptConfirmOpensLinkAndCancelSkips() {
        installClient(400);
        HykbAuxSDK.init(activity, "10004", 1, (HykbAuxInitListener) (c, msg) -> initResult = c + "");
        await(() -> dialog(UpdateTipDialog.class) != null);
        UpdateTipDialog update = dialog(UpdateTipDialog.class);
        assertEquals("立即更新", ((android.widget.TextView) update.findViewById(ResourceIds.id.confirm_txt)).getText().toString());
        update.findViewById(ResourceIds.id.confirm_txt).performClick();
        assertEquals("https://www.example.com/game/10004/download", nextOpenedUrl());
        assertNull(initResult);

        update.findViewById(ResourceIds.id.cancel_txt).performClick();
        assertEquals("10000", initResult);
    }
}
