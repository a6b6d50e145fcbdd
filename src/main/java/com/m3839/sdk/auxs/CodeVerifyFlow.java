/*
 * Drives code entry for one code type. showCodeDialog opens a reusable CheckCodeDialog, whose
 * confirmation goes through CodeDialogConfirmListener and then ValidateRequestListener.
 * requestCode instead sends a value straight to the model through CodeRequestListener. Both
 * response paths end in notifyFinish, which hands the value, code and message to the finish
 * listener given at construction. The flow also acts as the presenter's view, which is how those
 * listeners reach back to it.
 */
package com.m3839.sdk.auxs;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.m3839.sdk.auxs.ui.CheckCodeDialog;
import com.m3839.sdk.common.bean.ErrorBean;
import com.m3839.sdk.common.flow.IFlow;
import com.m3839.sdk.common.flow.IFlowFinishListener;

public final class CodeVerifyFlow implements IFlow, BaseView {

    public final AuxPresenter presenter;

    public final IFlowFinishListener<String> resultListener;
    public Activity activity;
    public CheckCodeDialog codeDialog;

    public CodeVerifyFlow(Activity activity,
                          IFlowFinishListener<String> resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
        presenter = new AuxPresenter(this);
    }

    @Override
    public final void start() {

    }

    public final void showCodeDialog(CodeInfo codeInfo, int type) {
        // One dialog per flow is kept and reused; info, type and listener are reassigned on every
        // show, so the latest call's settings apply.
        if (codeDialog == null) {
            codeDialog = new CheckCodeDialog();
        }
        codeDialog.info = codeInfo;
        codeDialog.type = type;
        codeDialog.listener = new CodeDialogConfirmListener(this);
        codeDialog.show(activity);
    }

    public final void setDialogHint(int visibility, String hint) {
        if (codeDialog != null) {
            View view = codeDialog.tipText;
            if (view != null) {
                view.setVisibility(visibility);
                // An empty hint only changes visibility and leaves the previous tip text in place.
                if (!TextUtils.isEmpty(hint)) {
                    codeDialog.tipText.setText(hint);
                }
            }
        }
    }

    public final void requestCode(int type, String codeValue) {
        presenter.model.requestCode(codeValue, type, new CodeRequestListener(presenter, type));
    }

    public final void notifyFinish(int code, String msg, String value) {
        if (resultListener != null) {
            resultListener.onFlowFinish(value, code, msg);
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
