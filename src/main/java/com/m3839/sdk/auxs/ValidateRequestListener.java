/*
 * Handles the response to a code typed into the code dialog and updates that dialog. Code 100
 * hides the tip and reports through notifyFinish. Code 117 shows the message and, for type 1,
 * closes the dialog and reports with an empty value. Any other code only shows the message,
 * leaving the dialog open for another try without calling the finish listener.
 */
package com.m3839.sdk.auxs;

import android.view.View;

import com.m3839.sdk.common.dialog.AbstractBlankDialog;
import com.m3839.sdk.common.interfaces.OnRequestListener;

public final class ValidateRequestListener implements OnRequestListener {

    public final AuxPresenter presenter;
    public final int requestType;

    public ValidateRequestListener(AuxPresenter presenter, int requestType) {
        this.presenter = presenter;
        // Kept for loadFailure, which has no response to read the type from; loadSuccess uses the
        // response's own type instead.
        this.requestType = requestType;
    }

    @Override
    public final void loadSuccess(Object object) {
        CodeResponse response = (CodeResponse) object;
        CodeVerifyFlow owner = (CodeVerifyFlow) presenter.owner;
        int type = response.type;
        int code = response.code;
        String msg = response.message;
        String value = response.value;

        if (code == 100) {
            owner.setDialogHint(View.INVISIBLE, "");
            owner.notifyFinish(code, msg, value);
            // Only type 1 closes the dialog on 100; for other types the dialog stays open after
            // the result is reported.
            if (type == 1) {
                AbstractBlankDialog codeDialog = owner.codeDialog;
                if (codeDialog != null) {
                    codeDialog.dismiss();
                }
            }
        } else if (code == 117) {
            owner.setDialogHint(View.VISIBLE, msg);
            if (type == 1) {
                AbstractBlankDialog codeDialog = owner.codeDialog;
                if (codeDialog != null) {
                    // Reporting 117 depends on the dialog existing: with a null dialog, or a type
                    // other than 1, only the hint is shown.
                    codeDialog.dismiss();
                    owner.notifyFinish(code, msg, "");
                }
            }
        } else {
            owner.setDialogHint(View.VISIBLE, msg);
        }
    }

    @Override
    public final void loadFailure(int code, String msg) {
        CodeVerifyFlow owner = (CodeVerifyFlow) presenter.owner;
        if (code == 100) {
            owner.setDialogHint(View.INVISIBLE, "");
            // A failure carrying 100 has no response, so the reported value is empty.
            owner.notifyFinish(code, msg, "");
            if (requestType == 1) {
                AbstractBlankDialog codeDialog = owner.codeDialog;
                if (codeDialog != null) {
                    codeDialog.dismiss();
                }
            }
        } else if (code == 117) {
            owner.setDialogHint(View.VISIBLE, msg);
            if (requestType == 1) {
                AbstractBlankDialog codeDialog = owner.codeDialog;
                if (codeDialog != null) {
                    codeDialog.dismiss();
                    owner.notifyFinish(code, msg, "");
                }
            }
        } else {
            owner.setDialogHint(View.VISIBLE, msg);
        }
    }
}
