/*
 * Click listener that forwards a tap to the dialog's openLink, so link handling stays inside the
 * dialog.
 */
package com.m3839.sdk.auxs;

import android.view.View;

import com.m3839.sdk.auxs.ui.CheckCodeDialog;

public final class CheckCodeLinkListener implements View.OnClickListener {

    public final CheckCodeDialog dialog;

    public CheckCodeLinkListener(CheckCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.openLink();
    }
}
