/*
 * Edits another EditText through a popup pinned to the bottom of the window. show copies the
 * target's text and hint into the popup field and remembers the target. The send handler then
 * writes the field back, moves the cursor to the end, hides the keyboard and dismisses the popup.
 * target is the state the two share, so a send before any show only closes the popup.
 */
package com.m3839.sdk.common.view.floatedit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.m3839.sdk.auxs.ResourceIds;

/**
 * Input box shown at the bottom of the screen in place of the keyboard's full-screen editor.
 * The send button writes the typed text back into the target and closes the box.
 */
public class HykbFloatInput {

    public Activity activity;
    public PopupWindow popupWindow;
    public EditText editInput;
    public TextView sendButton;
    /**
     * Set by show and kept after dismiss; it is null only before the first show, which the send
     * handler checks.
     */
    public EditText target;

    public HykbFloatInput(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity)
                .inflate(ResourceIds.layout.hykb_widget_float_pop, null);
        editInput = (EditText) contentView.findViewById(ResourceIds.id.edit_input);
        sendButton = (TextView) contentView.findViewById(ResourceIds.id.btn_send);

        // The last argument makes the popup focusable, which its EditText needs to take keyboard
        // input. The transparent background lets outside touches dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The window resizes rather than pans, so the popup sits above the keyboard. The keyboard
        // is also asked for whenever the popup gets focus.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (target != null) {
                    target.setText(editInput.getText().toString());
                    // Puts the cursor after the copied text rather than at the start.
                    target.setSelection(target.length());
                }
                // The keyboard is hidden before dismiss, while editInput still has a window token
                // to pass.
                hideKeyboard();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Copies the target's text and hint into the box and shows it at the bottom. The popup takes
     * the target's window, so it stays above the dialog that holds the target.
     */
    public void show(EditText target) {
        this.target = target;
        editInput.setText(target.getText());
        editInput.setHint(target.getHint());
        editInput.setSelection(editInput.length());
        // A target with no window token is not attached to a window and gives showAtLocation
        // nothing to anchor to, so the activity's decor view is used instead.
        View parent = target.getWindowToken() != null
                ? target.getRootView() : activity.getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Focus on the popup field, together with the always-visible soft input mode, brings up
        // the keyboard.
        editInput.requestFocus();
    }

    public void hideKeyboard() {
        InputMethodManager manager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Passes the popup field's token, so only a keyboard serving this popup's window is
            // closed.
            manager.hideSoftInputFromWindow(editInput.getWindowToken(), 0);
        }
    }
}
