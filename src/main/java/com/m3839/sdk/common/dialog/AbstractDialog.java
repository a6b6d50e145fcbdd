/*
 * Base for two-button dialogs. Each setter stores its value and calls applyConfirm or applyCancel,
 * and these do nothing while the button views are still null. initView finds the buttons after
 * inflating the subclass content into the shared body, and initUI then applies every stored value,
 * so setter calls made before show still take effect.
 */
package com.m3839.sdk.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m3839.sdk.auxs.ResourceIds;

/**
 * Dialog with a content area (getLayoutId) above a bottom bar of cancel and confirm buttons.
 * The setters may be called before or after show: values are stored and applied once the views
 * exist. A button shows only when its text is non-empty; a button with no listener dismisses.
 */
public abstract class AbstractDialog extends AbstractBlankDialog {

    public View bottomLayout;
    public TextView cancelText;
    public TextView confirmText;

    public String confirm;
    public String cancel;
    /**
     * 0 keeps the layout's colour.
     */
    public int confirmColor;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;

    /**
     * The subclass content layout, inflated into dialog_content_layout of the shared body.
     */
    public abstract int getLayoutId();

    @Override
    public int getBlankLayoutId() {
        return ResourceIds.layout.hykb_common_dialog_abstract_body;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ViewGroup contentLayout = (ViewGroup) findViewById(ResourceIds.id.dialog_content_layout);
        // Attached directly to the content area, which becomes its parent.
        LayoutInflater.from(contentLayout.getContext()).inflate(getLayoutId(), contentLayout, true);
        bottomLayout = findViewById(ResourceIds.id.bottom_layout);
        cancelText = (TextView) findViewById(ResourceIds.id.cancel_txt);
        confirmText = (TextView) findViewById(ResourceIds.id.confirm_txt);
    }

    @Override
    public void initUI() {
        // Goes through initAfterUI so that subclasses such as TipDialog can apply their own fields
        // after the buttons.
        initAfterUI();
    }

    public void initAfterUI() {
        applyCancel();
        applyConfirm();
    }

    /**
     * These setters return AbstractDialog, so a chain that also needs subclass setters must call
     * those first.
     */
    public AbstractDialog setConfirm(String confirm) {
        this.confirm = confirm;
        applyConfirm();
        return this;
    }

    public AbstractDialog setCancel(String cancel) {
        this.cancel = cancel;
        applyCancel();
        return this;
    }

    public AbstractDialog setConfirmColor(int color) {
        this.confirmColor = color;
        applyConfirm();
        return this;
    }

    public AbstractDialog setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        applyConfirm();
        return this;
    }

    public AbstractDialog setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        applyCancel();
        return this;
    }

    public void applyConfirm() {
        if (confirmText == null) {
            return;
        }
        confirmText.setText(confirm);
        // TextUtils.isEmpty treats null and "" alike, so a button whose text was never set stays
        // hidden.
        confirmText.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
        // Only a non-zero colour is applied; setting 0 afterwards leaves whatever colour the view
        // already has.
        if (confirmColor != 0) {
            confirmText.setTextColor(confirmColor);
        }
        // Runs again on every setter call, so when no listener is set a new DismissClickListener
        // replaces the earlier one.
        confirmText.setOnClickListener(confirmListener != null
                ? confirmListener : new DismissClickListener(this));
    }

    public void applyCancel() {
        if (cancelText == null) {
            return;
        }
        cancelText.setText(cancel);
        cancelText.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        cancelText.setOnClickListener(cancelListener != null
                ? cancelListener : new DismissClickListener(this));
    }

    /**
     * Used by a button that was given no listener.
     */
    public static final class DismissClickListener implements View.OnClickListener {
        public final AbstractDialog dialog;

        public DismissClickListener(AbstractDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
