/*
 * Callback contract for the code dialog, receiving the code type and the submitted text.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.ui.CheckCodeDialog;

/**
 * The code dialog's listener: hears the type and the code typed in.
 */
public interface CheckCodeHandler extends CheckCodeDialog.CheckCodeListener {
    void onCodeConfirmed(int type, String value);
}
