/*
 * Fills the two-button frame with a title and a text. It follows its parent's store-then-apply
 * scheme: the setters keep the strings, and they are applied once initView has found the views.
 */
package com.m3839.sdk.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.m3839.sdk.auxs.ResourceIds;

/**
 * Title and text above the two buttons. An empty title hides the title view.
 */
public class TipDialog extends AbstractDialog {

    public TextView titleText;
    public TextView contentText;
    public String title;
    public String content;

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.hykb_common_dialog_tip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Super comes first because it inflates the tip layout into the body, and title_txt and
        // content_txt live inside that layout.
        super.initView(savedInstanceState);
        titleText = (TextView) findViewById(ResourceIds.id.title_txt);
        contentText = (TextView) findViewById(ResourceIds.id.content_txt);
    }

    @Override
    public void initAfterUI() {
        // The buttons are applied before the title and text, each from its stored value.
        super.initAfterUI();
        applyTitle();
        applyContent();
    }

    public TipDialog setTitle(String title) {
        this.title = title;
        applyTitle();
        return this;
    }

    public TipDialog setContent(String content) {
        this.content = content;
        applyContent();
        return this;
    }

    public void applyTitle() {
        if (titleText == null) {
            return;
        }
        titleText.setText(title);
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void applyContent() {
        if (contentText == null) {
            return;
        }
        // Unlike the title, the text view stays visible even when the content is empty.
        contentText.setText(content);
    }
}
