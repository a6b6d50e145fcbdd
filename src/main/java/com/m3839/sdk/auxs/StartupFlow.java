/*
 * Runs the startup sequence. start checks connectivity, then either shows a retryable network
 * dialog or asks UpdatePresenter to load the config. The loaded CheckResult comes back through
 * handleCheckResult, which may require the hykb quick-play environment, may show a force-update
 * dialog, or otherwise hands off to CheckManager. Every normal ending goes through finishFlow,
 * which passes the stored CheckResult with a code and message to the finish listener. The network
 * dialog is built once and shared by the first attempt, retries and failed loads.
 */
package com.m3839.sdk.auxs;

import android.app.Activity;
import android.view.View;

import com.m3839.sdk.auxs.ui.UpdateCancelClickListener;
import com.m3839.sdk.auxs.ui.UpdateTipDialog;
import com.m3839.sdk.check.CheckManager;
import com.m3839.sdk.check.listener.CheckListener;
import com.m3839.sdk.common.bean.ErrorBean;
import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.flow.IFlow;
import com.m3839.sdk.common.flow.IFlowFinishListener;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.ConditionUtils;
import com.m3839.sdk.common.util.NetworkUtils;

public final class StartupFlow implements IFlow, BaseView {
    public Activity activity;
    public TipDialog tipDialog;

    public final IFlowFinishListener<CheckResult> finishListener;
    /**
     * Null until handleCheckResult runs, so an ending through handleLoadUpdateFailure passes null
     * to the finish listener.
     */
    public CheckResult checkResult;

    public final UpdatePresenter checker;

    public StartupFlow(Activity activity,
                       InitFlowFinishListener finishListener) {
        this.activity = activity;
        this.finishListener = finishListener;
        checker = new UpdatePresenter(this);
    }

    public static Activity getActivity(StartupFlow flow) {
        return flow.activity;
    }

    /**
     * Retry path from the network dialog. It rechecks connectivity, so a retry while still offline
     * goes back to showNetworkDialog instead of loading.
     */
    public static void retryCheck(StartupFlow flow) {
        if (!NetworkUtils.isConnected(flow.activity)) {
            flow.showNetworkDialog();
        } else {
            flow.checker.loadUpdate();
        }
    }

    @Override
    public final void start() {
        if (!NetworkUtils.isConnected(activity)) {
            showNetworkDialog();
        } else {
            checker.loadUpdate();
        }
    }

    public final void handleCheckResult(CheckResult checkResult) {
        // Dismisses any network dialog left from an earlier failure before acting on the result.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        this.checkResult = checkResult;
        // fastCheck 1 adds an environment gate: both the hykb version check and the quick-play
        // runtime check must pass. Otherwise only an exit dialog appears, and finishFlow is not
        // called.
        if (checkResult.getFastCheck() == 1) {
            // 快爆/快玩检测能力
            if (AppUtils.checkHykbTollVersionCode(activity)
                    && AppUtils.isQuickPlayRuntime(activity)) {
                UpdateBean forceUpdate = this.checkResult.getForceUpdate();
                // A state above 0 shows the update dialog first; skipping it resumes startup
                // through UpdateSkipListener.
                if (forceUpdate != null && forceUpdate.state > 0) {
                    showUpdateDialog(forceUpdate);
                } else {
                    startCheck();
                }
            } else {
                TipDialog notSupportDialog = new TipDialog();
                notSupportDialog.setTitle("提示");
                notSupportDialog.setContent("该游戏目前仅支持在快爆快玩环境下运行");
                notSupportDialog.setConfirm("退出游戏");
                notSupportDialog.show(activity);
                notSupportDialog.setOnConfirmClickListener(new ExitClickListener(
                        this, notSupportDialog));
            }
        } else {
            // Makes the same update-or-check decision as above, without the environment gate.
            UpdateBean forceUpdate = this.checkResult.getForceUpdate();
            if (forceUpdate != null && forceUpdate.state > 0) {
                showUpdateDialog(forceUpdate);
            } else {
                startCheck();
            }
        }
    }

    public final void startCheck() {
        // The checker's own failure code and message are dropped: failure always finishes with
        // 3002 and success with 10000.
        CheckManager.getInstance().startCheck(activity, new CheckListener() {

            @Override
            public final void onCheckFailureListener(int code, String msg) {
                finishFlow(3002, "快爆判断检测弹窗弹出");
            }

            @Override
            public final void onCheckSuccessListener() {
                finishFlow(10000, "初始化流程结束");
            }
        });
    }

    public final void showNetworkDialog() {
        // The dialog is built once; later calls only re-show it when it is hidden, so repeated
        // failures do not stack dialogs.
        if (tipDialog == null) {
            tipDialog = new TipDialog();
            tipDialog.setTitle("网络提示")
                    .setContent("当前网络不可用，请检查设备联网状态后重试。")
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Cancelling kills the app's processes, so startup never continues
                            // offline.
                            AppUtils.killAllProcess(activity);
                        }
                    })
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Fast double taps are ignored, so one tap triggers one retry.
                            if (ConditionUtils.isFastDoubleClick()) {
                                return;
                            }
                            retryCheck(StartupFlow.this);
                        }
                    })
                    .show(activity);
        } else if (!tipDialog.isVisible()) {
            tipDialog.show(activity);
        }
    }


    /**
     * A config load that could not reach the server shows the network dialog; its retry reruns
     * the load.
     */
    public final void handleLoadFailure() {
        showNetworkDialog();
    }

    /**
     * Any other failed config load ends the flow with the server's code and message.
     */
    public final void handleLoadUpdateFailure(int code, String msg) {
        finishFlow(code, msg);
    }

    /**
     * The dialog text and both button labels come from the update bean. A skip hands control back
     * through UpdateSkipListener.
     */
    private void showUpdateDialog(UpdateBean updateBean) {
        UpdateTipDialog updateTipDialog = new UpdateTipDialog();
        updateTipDialog.updateBean = updateBean;
        updateTipDialog.setContent(updateBean.popContent);
        updateTipDialog.setCancel(updateBean.btnLeftDesc);
        updateTipDialog.setConfirm(updateBean.btnRightDesc);
        updateTipDialog.setOnConfirmClickListener(new UpdateDialogClickListener(updateTipDialog));
        updateTipDialog.setOnCancelClickListener(new UpdateCancelClickListener(updateTipDialog));
        updateTipDialog.skipCallback = new UpdateSkipListener(this);
        updateTipDialog.show(activity);
    }

    /**
     * With no listener the ending is dropped; with one, it receives checkResult, which may still
     * be null.
     */
    public final void finishFlow(int code, String msg) {
        if (finishListener != null) {
            finishListener.onFlowFinish(checkResult, code, msg);
        }
    }

    @Override
    public final boolean isFinishing() {
        return false;
    }

    @Override
    public final void showNetworkBadDialog(ErrorBean errorBean) {

    }
}
