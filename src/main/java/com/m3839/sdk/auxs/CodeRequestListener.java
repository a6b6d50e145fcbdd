/*
 * Handles responses to codes sent directly by CodeVerifyFlow.requestCode, without the dialog. On
 * success it passes the response's code, message and value to notifyFinish; on failure it passes
 * the code and message with an empty value.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.OnRequestListener;

public final class CodeRequestListener implements OnRequestListener {

    public final AuxPresenter presenter;

    public CodeRequestListener(AuxPresenter presenter, int requestType) {
        this.presenter = presenter;
    }

    @Override
    public final void loadSuccess(Object object) {
        CodeResponse response = (CodeResponse) object;
        int code = response.code;
        String msg = response.message;
        String codeValue = response.value;

        // The cast requires the presenter to have been created by a CodeVerifyFlow; any other
        // owner throws ClassCastException.
        CodeVerifyFlow owner = (CodeVerifyFlow) presenter.owner;
        owner.notifyFinish(code, msg, codeValue);
    }

    @Override
    public final void loadFailure(int code, String msg) {
        CodeVerifyFlow owner = (CodeVerifyFlow) presenter.owner;
        owner.notifyFinish(code, msg, "");
    }
}
