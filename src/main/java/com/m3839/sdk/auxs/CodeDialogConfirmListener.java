/*
 * Receives the code confirmed in the dialog and sends it to the owning flow's model.
 * ValidateRequestListener handles the response, so the dialog's hint can update.
 */
package com.m3839.sdk.auxs;

public final class CodeDialogConfirmListener implements CheckCodeHandler {

    public final CodeVerifyFlow owner;

    public CodeDialogConfirmListener(CodeVerifyFlow owner) {
        this.owner = owner;
    }

    @Override
    public final void onCodeConfirmed(int type, String value) {
        owner.presenter.model.requestCode(value, type,
                new ValidateRequestListener(owner.presenter, type));
    }
}
