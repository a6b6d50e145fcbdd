/*
 * Confirm handler for the dialog that offers only an exit. It dismisses the dialog and then kills
 * all processes through AppUtils, using the startup flow's activity.
 */
package com.m3839.sdk.auxs;

import android.view.View;

import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.util.AppUtils;

public final class ExitClickListener implements View.OnClickListener {

    public final StartupFlow flow;
    public final TipDialog dialog;

    public ExitClickListener(StartupFlow flow, TipDialog dialog) {
        this.flow = flow;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        AppUtils.killAllProcess(StartupFlow.getActivity(flow));
    }
}
