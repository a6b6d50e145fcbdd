/*
 * Checks that the companion client is installed before a game goes on. When it is installed,
 * success is reported at once. Otherwise a tip dialog is shown whose confirm button opens the
 * client's download page, and failure with CODE_CLIENT_MISSING is reported right away, without
 * waiting for the user to press anything.
 */
package com.m3839.sdk.check;

import android.app.Activity;

import com.m3839.sdk.check.listener.CheckListener;
import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.WebUtils;

/**
 * Checks that the companion client app is installed. Without it a dialog asks the user to
 * install it, and the check fails.
 */
public final class CheckManager {
    public static final int CODE_CLIENT_MISSING = 3001;
    public static final String CLIENT_DOWNLOAD_URL = "http://www.gamehub.example";
    private static final CheckManager INSTANCE = new CheckManager();

    public static CheckManager getInstance() {
        return INSTANCE;
    }

    public void startCheck(Activity activity, CheckListener listener) {
        if (AppUtils.checkHykbVersionCode(activity)) {
            listener.onCheckSuccessListener();
            return;
        }
        // The TipDialog setters come first because the AbstractDialog setters return
        // AbstractDialog, which has no setTitle or setContent.
        TipDialog dialog = new TipDialog();
        dialog.setTitle("提示")
                .setContent("请先安装客户端后再进入游戏")
                .setConfirm("去安装")
                .setOnConfirmClickListener(v -> WebUtils.openWeb(activity, CLIENT_DOWNLOAD_URL, CLIENT_DOWNLOAD_URL))
                .show(activity);
        listener.onCheckFailureListener(CODE_CLIENT_MISSING, "未安装客户端");
    }
}
