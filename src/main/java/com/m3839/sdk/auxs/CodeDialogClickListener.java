/*
 * Click handler for the code dialog's submit control. It reads the current text of codeEdit at
 * click time and passes it to submit, so the value is never cached.
 */
package com.m3839.sdk.auxs;

import android.view.View;

import com.m3839.sdk.auxs.ui.CheckCodeDialog;

public final class CodeDialogClickListener implements View.OnClickListener {

    public final CheckCodeDialog checkCodeDialog;

    public CodeDialogClickListener(CheckCodeDialog checkCodeDialog) {
        this.checkCodeDialog = checkCodeDialog;
    }

    @Override
    public final void onClick(View view) {
        checkCodeDialog.submit(checkCodeDialog.codeEdit.getText().toString());
    }
}
