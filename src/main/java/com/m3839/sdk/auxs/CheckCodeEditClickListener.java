/*
 * Click listener that ties the code box to the dialog's float input.
 */
package com.m3839.sdk.auxs;

import android.view.View;

import com.m3839.sdk.auxs.ui.CheckCodeDialog;

/**
 * Used in orientation 0, where the code box takes no focus: a click opens the float input for it.
 */
public final class CheckCodeEditClickListener implements View.OnClickListener {

    public final CheckCodeDialog dialog;

    public CheckCodeEditClickListener(CheckCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog's own code box is passed so the float input knows which field it serves.
        dialog.floatInput.show(dialog.codeEdit);
    }
}
