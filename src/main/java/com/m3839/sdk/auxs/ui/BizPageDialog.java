/*
 * Shows a titled dialog whose HTML content and up to two action buttons come from a PageInfo. The
 * static show method sets the page before display. initView finds the views and wires the close
 * icon, then initAfterUI fills the buttons, title and content. Button clicks open links through
 * openLink, which prefers the Hykb app link and falls back to the web link.
 */
package com.m3839.sdk.auxs.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.m3839.sdk.auxs.PageInfo;
import com.m3839.sdk.auxs.ResourceIds;
import com.m3839.sdk.common.dialog.AbstractDialog;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.ConditionUtils;
import com.m3839.sdk.common.util.SpanUtils;
import com.m3839.sdk.common.util.WebUtils;
import com.m3839.sdk.common.view.richtext.BetterLinkMovementMethod;
import com.m3839.sdk.common.view.richtext.HtmlTagHandler;
import com.m3839.sdk.common.view.richtext.LineSpaceExtraTextView;

public class BizPageDialog extends AbstractDialog {

    public ImageView closeImage;
    public TextView titleText;
    public LineSpaceExtraTextView contentText;
    /**
     * Set by show before display. A null page leaves the bottom bar visible, with no button text
     * or listeners set by this class.
     */
    public PageInfo pageInfo;

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.biz_page_dialog;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        closeImage = (ImageView) findViewById(ResourceIds.id.hykb_iv_close);
        titleText = (TextView) findViewById(ResourceIds.id.title_txt);
        contentText = (LineSpaceExtraTextView) findViewById(ResourceIds.id.content_txt);

        closeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initAfterUI() {
        setConfirmColor(Color.parseColor("#23c268"));
        // The button count decides the bottom bar. Zero hides it; one fills only confirm; two or
        // more fill cancel and confirm from the first two buttons, and any further buttons are not
        // shown.
        if (pageInfo != null && pageInfo.getButtons().size() == 0) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // With a single button, confirm opens its link and then closes the dialog.
        if (pageInfo != null && pageInfo.getButtons().size() == 1) {
            setConfirm(pageInfo.getButtons().get(0).getContent());
            setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLink(BizPageDialog.this, pageInfo.buttons.get(0));
                    dismiss();
                }
            });
        }
        // With two or more buttons, neither click dismisses the dialog, so both links can be
        // opened in turn. For example, buttons [A, B] put A on cancel and B on confirm.
        if (pageInfo != null && pageInfo.getButtons().size() > 1) {
            setCancel(pageInfo.getButtons().get(0).getContent());
            setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLink(BizPageDialog.this, pageInfo.buttons.get(0));
                }
            });
            setConfirm(pageInfo.getButtons().get(1).getContent());
            setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLink(BizPageDialog.this, pageInfo.buttons.get(1));
                }
            });
        }
        // The confirm colour, button texts and listeners are all set before the base initAfterUI
        // runs.
        super.initAfterUI();
        // An empty title, or no page, hides the title view.
        titleText.setVisibility(pageInfo != null && !TextUtils.isEmpty(pageInfo.getTitle())
                ? View.VISIBLE : View.GONE);
        titleText.setText(pageInfo != null ? pageInfo.getTitle() : null);

        contentText.setHighlightColor(Color.parseColor("#00000000")); //设置点击后的颜色为透明
        // Content gets the same treatment as the comment dialog: it is parsed with HtmlTagHandler,
        // its link spans are recoloured, and taps are handled by BetterLinkMovementMethod and
        // BizPageLinkClickListener. Empty content leaves the view untouched.
        if (pageInfo != null && !TextUtils.isEmpty(pageInfo.getContent())) {
            BetterLinkMovementMethod movementMethod = BetterLinkMovementMethod.linkifyHtml(contentText);
            movementMethod.setOnLinkClickListener(new BizPageLinkClickListener());
            movementMethod.removeUrlHighlightColor(contentText);
            Spanned spanned = Html.fromHtml(pageInfo.getContent(), null, new HtmlTagHandler(null));
            spanned = SpanUtils.getHtmlUrlSpanStyle(spanned, Color.parseColor("#23c268"));
            contentText.setCustomText(spanned);
            contentText.setMovementMethod(movementMethod);
        }
    }

    /**
     * A call reported as a fast double click returns without showing anything.
     */
    public static void show(Activity activity, PageInfo page) {
        if (ConditionUtils.isFastDoubleClick()) {
            return;
        }
        BizPageDialog fragment = new BizPageDialog();
        fragment.pageInfo = page;
        fragment.show(activity);
    }

    /**
     * The app link needs a non-empty kbLink and an installed app that passes the version check
     * against 244. Otherwise, or when building or starting the intent throws, the h5 link opens
     * through WebUtils.
     */
    public static void openLink(BizPageDialog dialog, PageInfo.ButtonInfo button) {
        if (TextUtils.isEmpty(button.getKbLink())
                || !AppUtils.checkHykbVersionCode(dialog.activity, 244L)) {
            WebUtils.openWeb(dialog.activity, button.getH5Link(), "http://www.gamehub.example");
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(button.getKbLink()));
                dialog.activity.startActivity(intent);
            } catch (Exception e) {
                WebUtils.openWeb(dialog.activity, button.getH5Link(), "http://www.gamehub.example");
            }
        }
    }
}
