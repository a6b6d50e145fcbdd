/*
 * Acts as the central entry point for the auxiliary features. init stores the activity and game
 * settings and checks for the hykb_auxs.ini asset; if it is present, init builds the startup,
 * gift, activation and page-turn flows and then starts the startup flow. Later calls read shared
 * fields (initialized, the two code infos, pages, popups, commentPage) to decide whether to show a
 * dialog, run a flow or report an error code through the stored gift or activation listener.
 * receiveGiftBag and activateCode refuse to act until initialized is true.
 */
package com.m3839.sdk.auxs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.m3839.sdk.auxs.data.HykbActivationUiInfo;
import com.m3839.sdk.auxs.data.HykbGiftUiInfo;
import com.m3839.sdk.auxs.listener.HykbAuxActivationCheckListener;
import com.m3839.sdk.auxs.listener.HykbAuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbAuxGiftListener;
import com.m3839.sdk.auxs.listener.HykbAuxInitListener;
import com.m3839.sdk.auxs.ui.BizCommentDialog;
import com.m3839.sdk.auxs.ui.BizPageDialog;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.flow.SimpleFlowFinishListener;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.AssetsUtils;
import com.m3839.sdk.common.util.ToastUtil;
import com.m3839.sdk.common.util.WebUtils;

import java.util.Map;

public final class AuxSdkManager {

    public Activity activity;

    // 状态保存
    public PageInfo commentPage;
    /**
     * Read by receiveGiftBag and activateCode; while it is false they report code 2 through
     * notifyResult instead of acting.
     */
    public boolean initialized = false;
    /**
     * Keyed by page id and read by showPageDialog; a null map and a missing entry produce the same
     * toast.
     */
    public Map<Integer, PageInfo> pages;
    /**
     * While this is null, showPopup runs popupFlow instead of looking up an entry.
     */
    public Map<Integer, PageTurnItem> popups;
    public CodeInfo activationCode;
    public CodeInfo giftBagCode;

    // Flow
    public StartupFlow startupFlow;
    public CodeVerifyFlow giftFlow;
    public CodeVerifyFlow activationFlow;
    public ForceSdkFlow activationCheckFlow;
    public PageTurnFlow popupFlow;

    // UI Info
    public HykbGiftUiInfo giftUiInfo;
    public HykbActivationUiInfo activationUiInfo;

    // Listener
    public HykbAuxInitListener initListener;
    public HykbAuxGiftListener giftListener;
    public HykbAuxActivationListener activationListener;

    /**
     * Lazy-holder singleton: INSTANCE is created when Holder is first accessed, and class
     * initialization guarantees that creation happens once.
     */
    public static final class Holder {
        public static final AuxSdkManager INSTANCE = new AuxSdkManager();
    }

    /**
     * Passing null sends later showPopup calls back to running popupFlow, provided the flow
     * exists.
     */
    public static void setPopups(AuxSdkManager manager, Map<Integer, PageTurnItem> popups) {
        manager.popups = popups;
    }

    // ---------------------- 初始化 ----------------------

    public final void init(Activity activity, String gameId, int orientation,
                     HykbAuxInitListener initListener) {
        this.activity = activity;
        this.initListener = initListener;
        CommonMananger.getInstance().setGameId(gameId);
        CommonMananger.getInstance().setOrientation(orientation);
        CommonMananger.getInstance().setContext(activity);
        // Without the config asset, init shows a toast and returns before any flow is created, so
        // startupFlow, giftFlow, activationFlow and popupFlow all stay null.
        if (!AssetsUtils.hasConfig(activity, "hykb_auxs.ini")) {
            ToastUtil.showToast("找不到该功能的配置文件，请查看SDK的接入文档");
            return;
        }
        // Each flow gets a finish listener that holds this manager, which is how flow results
        // reach the shared state and listeners.
        startupFlow = new StartupFlow(this.activity, new InitFlowFinishListener(this));
        giftFlow = new CodeVerifyFlow(this.activity, new GiftFlowFinishListener(this));
        activationFlow = new CodeVerifyFlow(this.activity, new ActivationFlowFinishListener(this));
        popupFlow = new PageTurnFlow(new GroupJoinFlowFinishListener(this));
        startupFlow.start();
    }

    // ---------------------- 封装逻辑 ----------------------

    public final void notifyResult(int type, int code, String msg) {
        // Type 1 goes to the activation listener and type 2 to the gift listener. Any other type,
        // or a missing listener, drops the result; the gift listener receives an empty string as
        // its third argument.
        if (type == 1 && activationListener != null) {
            activationListener.onResult(code, msg);
        } else if (type == 2 && giftListener != null) {
            giftListener.onResult(code, msg, "");
        }
    }

    /**
     * With no popup map yet, the page-turn flow is asked to show the page itself. Otherwise the
     * configured entry is opened directly. With neither, the page counts as not configured.
     */
    public final void showPopup(int popupId) {
        if (popupFlow != null && popups == null) {
            popupFlow.setCurrentPage(popupId);
            popupFlow.start();
            return;
        }
        // Reached when popupFlow is null or popups is set; with both null this yields null and
        // leads to the toast.
        PageTurnItem popup = popups != null ? popups.get(popupId) : null;
        if (popup == null) {
            ToastUtil.showToast("游戏未配置");
            return;
        }
        // The scheme is tried only when it is non-empty and the hykb version check against 244
        // passes; otherwise the web URL opens, with a fixed fallback address.
        if (TextUtils.isEmpty(popup.getSchemeUrl())
                || !AppUtils.checkHykbVersionCode(activity, 244)) {
            WebUtils.openWeb(activity, popup.getUrl(), "http://www.3839.com");
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(popup.getSchemeUrl()));
                activity.startActivity(intent);
            } catch (Exception e) {
                WebUtils.openWeb(activity, popup.getUrl(), "http://www.3839.com");
            }
        }
    }

    public final void showPageDialog(Activity mActivity, int pageId) {
        if (pages == null) {
            ToastUtil.showToast("游戏未配置");
            return;
        }
        PageInfo pageInfo = pages.get(pageId);
        if (pageInfo == null) {
            ToastUtil.showToast("游戏未配置");
            return;
        }
        BizPageDialog.show(mActivity, pageInfo);
    }

    public final void showCommentDialog(Activity mActivity) {
        if (commentPage == null) {
            ToastUtil.showToast("游戏未配置");
            return;
        }
        BizCommentDialog.show(mActivity, commentPage);
    }

    public final void startQqGroupFlow() {
        String qqkey = CommonMananger.getInstance().getQqGroupUrl();
        // The flow runs only when the group URL is empty and popupFlow exists. Otherwise
        // openQqGroup handles the request, which shows a toast if the URL is still empty.
        if (popupFlow != null && TextUtils.isEmpty(qqkey)) {
            popupFlow.start();
        } else {
            openQqGroup(this);
        }
    }

    public static void openQqGroup(AuxSdkManager manager) {
        String qqkey = CommonMananger.getInstance().getQqGroupUrl();
        if (TextUtils.isEmpty(qqkey)) {
            ToastUtil.showToast("游戏未配置qqkey");
        } else {
            // The intent carries only data and the new-task flag, with no explicit action.
            Intent intent = new Intent();
            intent.setData(Uri.parse(qqkey));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                manager.activity.startActivity(intent);
            } catch (Exception e) {
                WebUtils.openWeb(manager.activity,
                        "https://im.qq.com/index", "https://im.qq.com/index");
            }
        }
    }

    public final void receiveGiftBag(String roleId, HykbAuxGiftListener giftListener) {
        CommonMananger.getInstance().setDevice(roleId);
        // The listener is stored before the init check because notifyResult reads it from this
        // field; otherwise the error would go to an earlier listener or nowhere.
        this.giftListener = giftListener;
        if (!initialized) {
            notifyResult(2, 2,
                    "Please make sure sdk init success first.");
            return;
        }
        // Shows the code dialog with type 2; the entered code's result comes back through
        // giftFlow's finish listener.
        if (giftBagCode != null && !giftBagCode.isEmpty()) {
            giftFlow.showCodeDialog(giftBagCode, 2);
        } else {
            notifyResult(2, 1002,
                    "礼包码功能未开启");
        }
    }

    public final void activateCode(String roleId, HykbAuxActivationListener activationListener) {
        CommonMananger.getInstance().setDevice(roleId);
        this.activationListener = activationListener;
        if (!initialized) {
            notifyResult(1, 2,
                    "Please make sure sdk init success first.");
            return;
        }
        // Activation needs a non-empty code config whose type is 1. The check flow is created on
        // the first call and reused on later calls.
        if (activationCode != null && !activationCode.isEmpty()
                && activationCode.type == 1) {
            if (activationCheckFlow == null) {
                activationCheckFlow = new ForceSdkFlow(new VerifyFlowEndListener(this));
            }
            activationCheckFlow.start();
        } else {
            notifyResult(1, 1001,
                    "激活码功能未开启");
        }
    }

    public static void checkActivation(String roleId,
                                        HykbAuxActivationCheckListener activationCheckListener) {
        CommonMananger.getInstance().setDevice(roleId);
        // Creates a fresh flow on each call and does not store it on the manager. There is no
        // initialized check, and the callback only forwards the Boolean.
        ForceSdkFlow activationCheckFlow = new ForceSdkFlow(new SimpleFlowFinishListener<Boolean>() {
            @Override
            public final void onFlowEnd(Boolean activated) {
                if (activationCheckListener != null) {
                    activationCheckListener.onActivationCheck(activated);
                }
            }
        });
        activationCheckFlow.start();
    }

    public final void activateCodeWithValue(String roleId, String codeValue,
                                       HykbAuxActivationListener activationListener) {
        this.activationListener = activationListener;
        CommonMananger.getInstance().setDevice(roleId);
        // Skips the dialog: the value goes straight to the model, and the result returns through
        // CodeRequestListener to activationFlow's finish listener.
        activationFlow.requestCode(1, codeValue);
    }

    public final void receiveGiftWithValue(String roleId, String codeValue,
                                      HykbAuxGiftListener giftListener) {
        this.giftListener = giftListener;
        CommonMananger.getInstance().setDevice(roleId);
        // Same direct path as activation, with type 2 and giftFlow's finish listener.
        giftFlow.requestCode(2, codeValue);
    }
}
