/*
 * Handles the right-button click of the update tip dialog. It opens the Hykb app link when that
 * link is set and the installed app passes AppUtils' version check, and otherwise opens
 * btnRightLink through WebUtils.
 */
package com.m3839.sdk.auxs;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.m3839.sdk.auxs.ui.UpdateTipDialog;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.WebUtils;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final UpdateTipDialog dialog;

    public UpdateDialogClickListener(UpdateTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(UpdateTipDialog.getUpdateBean(dialog).btnRightKbLink)
                || !AppUtils.checkHykbVersionCode(dialog.getActivity())) {
            WebUtils.openWeb(dialog.getActivity(), UpdateTipDialog.getUpdateBean(dialog).btnRightLink,
                    "http://www.gamehub.example");
        } else {
            // Uri.parse and startActivity sit inside the try, so any failure, such as no activity
            // handling the URI, falls back to the web link.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(UpdateTipDialog.getUpdateBean(dialog).btnRightKbLink));
                dialog.getActivity().startActivity(intent);
            } catch (Exception e) {
                WebUtils.openWeb(dialog.getActivity(), UpdateTipDialog.getUpdateBean(dialog).btnRightLink,
                        "http://www.gamehub.example");
            }
        }
    }
}
