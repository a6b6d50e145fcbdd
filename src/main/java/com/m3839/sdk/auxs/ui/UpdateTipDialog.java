/*
 * Update tip dialog that carries the update data and an optional skip callback as public fields.
 * UpdateCancelClickListener reads the callback when cancel is tapped, so a null callback simply
 * means nothing is told.
 */
package com.m3839.sdk.auxs.ui;

import com.m3839.sdk.auxs.UpdateBean;
import com.m3839.sdk.common.dialog.TipDialog;

/**
 * Tip dialog for a pending update. The skip callback runs after the cancel button dismisses it.
 */
public class UpdateTipDialog extends TipDialog {

    public UpdateBean updateBean;
    public SkipCallback skipCallback;

    public static UpdateBean getUpdateBean(UpdateTipDialog dialog) {
        return dialog.updateBean;
    }

    public interface SkipCallback {
        void onUpdateSkipped();
    }
}
