/*
 * Handles a tap on the cancel button of an update tip dialog. It closes that dialog, then tells
 * the dialog's skip callback, if one is set, that the update was skipped.
 */
package com.m3839.sdk.auxs.ui;

import android.view.View;

public final class UpdateCancelClickListener implements View.OnClickListener {

    public final UpdateTipDialog dialog;

    public UpdateCancelClickListener(UpdateTipDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses first, then reports the skip when a callback is set.
     */
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        if (dialog.skipCallback != null) {
            dialog.skipCallback.onUpdateSkipped();
        }
    }
}
