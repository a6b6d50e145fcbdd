/*
 * Base for dialogs that fill their whole window, built on the platform DialogFragment.
 * show(Activity) records the activity and adds the fragment. The framework then calls onCreate;
 * then onCreateView, which inflates the layout and runs initView and then initUI; and then
 * onStart, which styles the window. Subclasses override the layout, background, width and keyboard
 * hooks instead of touching the window themselves.
 */
package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.m3839.sdk.common.util.ScreenUtils;

/**
 * Dialog whose whole window is one layout. Subclasses give the layout, find their views in
 * initView and fill them in initUI.
 */
public abstract class AbstractBlankDialog extends DialogFragment {

    public Activity activity;
    public View rootView;

    /**
     * Keeps the activity, then adds the dialog to its fragment manager. A dialog that is already
     * added is left as it is.
     */
    public void show(Activity activity) {
        // Assigned before the isAdded check, so a repeated show still replaces the stored
        // activity.
        this.activity = activity;
        if (isAdded()) {
            return;
        }
        // The class name is used as the fragment tag.
        show(activity.getFragmentManager(), getClass().getName());
    }

    public abstract int getBlankLayoutId();

    /**
     * A drawable resource for the window background. 0 makes the window transparent, so only the
     * layout's own background shows.
     */
    public int getBackground() {
        return 0;
    }

    /**
     * 300 dp in pixels; on a screen with density 2 this is 600 px.
     */
    public int getDialogWidth() {
        return ScreenUtils.dip2px(getActivity(), 300);
    }

    /**
     * By default the keyboard stays hidden when the dialog opens.
     */
    public void softInputAttribute() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initUI() {
    }

    /**
     * Returns null until onCreateView has inflated the root, so subclasses may look up views only
     * from initView onwards.
     */
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Covers a fragment that was created without going through show(Activity), whose field
        // would otherwise stay null.
        if (activity == null) {
            activity = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached here, because the DialogFragment places the returned view in its dialog
        // itself.
        rootView = inflater.inflate(getBlankLayoutId(), container, false);
        // initView runs first, so the views that initUI fills have already been found.
        initView(savedInstanceState);
        initUI();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists only once the dialog has been created; without it there is nothing to
        // style.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (getBackground() != 0) {
            window.setBackgroundDrawableResource(getBackground());
        } else {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getDialogWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        softInputAttribute();
    }
}
