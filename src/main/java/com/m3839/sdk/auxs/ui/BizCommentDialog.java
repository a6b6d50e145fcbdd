/*
 * Shows a comment-request dialog with the app's own icon, HTML content from a PageInfo with
 * clickable links, a comment image and a close text. The static show method builds the dialog,
 * sets its page and displays it on an activity. Tapping the image opens the page's first button
 * link and closes the dialog. openLink chooses between the Hykb app link and the web link.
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
import com.m3839.sdk.common.dialog.AbstractBlankDialog;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.ConditionUtils;
import com.m3839.sdk.common.util.ScreenUtils;
import com.m3839.sdk.common.util.SpanUtils;
import com.m3839.sdk.common.util.WebUtils;
import com.m3839.sdk.common.view.richtext.BetterLinkMovementMethod;
import com.m3839.sdk.common.view.richtext.HtmlTagHandler;
import com.m3839.sdk.common.view.richtext.LineSpaceExtraTextView;

public class BizCommentDialog extends AbstractBlankDialog {

    /**
     * Set by show before the dialog is displayed. When it is null, the content text and the image
     * click are left unset.
     */
    public PageInfo pageInfo;

    public ImageView gameIcon;
    public LineSpaceExtraTextView contentText;
    public ImageView commentImage;
    public TextView closeText;

    @Override
    public int getBackground() {
        return 0;
    }

    @Override
    public int getBlankLayoutId() {
        return ResourceIds.layout.biz_comment_dialog;
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.dip2px(getActivity(), 320);
    }

    /**
     * Uses the views looked up in initView, so it must run after that method.
     */
    @Override
    public void initUI() {
        gameIcon.setImageDrawable(AppUtils.getAppIcon(getActivity()));

        contentText.setHighlightColor(Color.parseColor("#00000000")); //设置点击后的颜色为透明
        // Content is rendered only when there is text. It is parsed from HTML with HtmlTagHandler,
        // its link spans are restyled with a fixed colour, and BetterLinkMovementMethod makes the
        // links tappable, with taps going to BizCommentLinkClickListener.
        if (pageInfo != null && !TextUtils.isEmpty(pageInfo.getContent())) {
            BetterLinkMovementMethod movementMethod = BetterLinkMovementMethod.linkifyHtml(contentText);
            movementMethod.setOnLinkClickListener(new BizCommentLinkClickListener());
            movementMethod.removeUrlHighlightColor(contentText);
            Spanned spanned = Html.fromHtml(pageInfo.getContent(), null, new HtmlTagHandler(null));
            spanned = SpanUtils.getHtmlUrlSpanStyle(spanned, Color.parseColor("#23c268"));
            contentText.setCustomText(spanned);
            contentText.setMovementMethod(movementMethod);
        }
        // With no buttons the image gets no click listener and tapping it does nothing; only the
        // first button is ever used.
        if (pageInfo != null && pageInfo.getButtons().size() > 0) {
            commentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLink(BizCommentDialog.this, pageInfo.buttons.get(0));
                    dismiss();
                }
            });
        }
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        gameIcon = (ImageView) findViewById(ResourceIds.id.iv_game_icon);
        contentText = (LineSpaceExtraTextView) findViewById(ResourceIds.id.content_txt);
        commentImage = (ImageView) findViewById(ResourceIds.id.iv_comment);
        closeText = (TextView) findViewById(ResourceIds.id.tv_close);
    }

    /**
     * A call that ConditionUtils reports as a fast double click is ignored, so rapid taps do not
     * stack dialogs.
     */
    public static void show(Activity activity, PageInfo page) {
        if (ConditionUtils.isFastDoubleClick()) {
            return;
        }
        BizCommentDialog fragment = new BizCommentDialog();
        fragment.pageInfo = page;
        fragment.show(activity);
    }

    /**
     * The app link is used only when it is non-empty and the installed app passes the version
     * check against 244. Otherwise, or if building or starting the view intent throws, the
     * button's h5 link opens through WebUtils.
     */
    public static void openLink(BizCommentDialog dialog, PageInfo.ButtonInfo button) {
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
