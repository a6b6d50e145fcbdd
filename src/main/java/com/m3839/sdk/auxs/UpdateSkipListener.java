/*
 * When the user skips the update dialog, startup continues straight to the CheckManager check, as
 * if no update had been required.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.ui.UpdateTipDialog;

public final class UpdateSkipListener implements UpdateTipDialog.SkipCallback {

    public final StartupFlow owner;

    public UpdateSkipListener(StartupFlow owner) {
        this.owner = owner;
    }

    @Override
    public final void onUpdateSkipped() {
        owner.startCheck();
    }
}
