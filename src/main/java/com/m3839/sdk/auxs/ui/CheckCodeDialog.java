/*
 * Asks the user for an activation code (type 1) or a gift code (type 2) described by a CodeInfo.
 * initUI finds the views, sets the title, hint, button text and optional help link, and wires
 * separate listener classes that call back into this dialog. submit checks the network and an
 * empty code, shows any problem in tipText, and otherwise passes the type and code to the
 * CheckCodeHandler. openLink opens the help link and hides the tip.
 */
package com.m3839.sdk.auxs.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.m3839.sdk.auxs.CheckCodeCloseListener;
import com.m3839.sdk.auxs.CheckCodeEditClickListener;
import com.m3839.sdk.auxs.CheckCodeHandler;
import com.m3839.sdk.auxs.CheckCodeLinkListener;
import com.m3839.sdk.auxs.CodeDialogClickListener;
import com.m3839.sdk.auxs.CodeInfo;
import com.m3839.sdk.auxs.ResourceIds;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.dialog.AbstractBlankDialog;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.InputFilterUtils;
import com.m3839.sdk.common.util.NetworkUtils;
import com.m3839.sdk.common.util.WebUtils;
import com.m3839.sdk.common.view.floatedit.HykbFloatInput;

public class CheckCodeDialog extends AbstractBlankDialog {

    /**
     * 2 selects the gift-code layout; every other value is laid out as activation.
     */
    public int type;
    /**
     * Must be set before initUI, which reads its title, link type and link text without a null
     * check.
     */
    public CodeInfo info;
    public CheckCodeHandler listener;

    public ImageView closeImage;
    public TextView titleText;
    public EditText codeEdit;
    public TextView tipText;
    public TextView submitButton;
    public TextView linkText;
    public View pointView;
    public HykbFloatInput floatInput;

    @Override
    public int getBackground() {
        return 0;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getBlankLayoutId() {
        return ResourceIds.layout.check_code_dialog;
    }

    /**
     * Empty override, so this dialog applies no soft-input attributes here.
     */
    @Override
    public void softInputAttribute() {
    }

    @Override
    public void initUI() {
        super.initUI();
        closeImage = (ImageView) findViewById(ResourceIds.id.hykb_iv_close);
        titleText = (TextView) findViewById(ResourceIds.id.hykb_tv_title);
        codeEdit = (EditText) findViewById(ResourceIds.id.hykb_edit_code);
        tipText = (TextView) findViewById(ResourceIds.id.hykb_tv_tip);
        submitButton = (TextView) findViewById(ResourceIds.id.hykb_btn_submit);
        linkText = (TextView) findViewById(ResourceIds.id.hykb_tv_link);
        pointView = findViewById(ResourceIds.id.view_point);

        floatInput = new HykbFloatInput(getActivity());
        // In orientation mode 0 the field takes no focus, and its taps go to
        // CheckCodeEditClickListener (set below). In other modes the field can focus and that
        // click listener is cleared.
        if (CommonMananger.getInstance().getOrientation() == 0) {
            codeEdit.setFocusable(false);
            codeEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        } else {
            codeEdit.setFocusable(true);
        }
        // setFilters replaces any filters already on the field with the user-name filter.
        codeEdit.setFilters(new InputFilter[]{InputFilterUtils.getUserNameFilter()});

        titleText.setText(info.title);

        // Link type 1 shows the link text; any other type makes it INVISIBLE, which keeps its
        // layout space.
        if (info.linkType == 1) {
            linkText.setText(info.linkText);
            linkText.setVisibility(View.VISIBLE);
        } else {
            linkText.setVisibility(View.INVISIBLE);
        }

        // Gift dialogs show the close image and read "兑换" (redeem). Activation dialogs hide the
        // close image and read "激活" (activate), so they cannot be closed from this icon.
        if (this.type == 2) {
            closeImage.setVisibility(View.VISIBLE);
            submitButton.setText("兑换");
            codeEdit.setHint("请输入礼包码");
        } else {
            closeImage.setVisibility(View.GONE);
            submitButton.setText("激活");
            codeEdit.setHint("请输入激活码");
        }

        closeImage.setOnClickListener(new CheckCodeCloseListener(this));
        if (CommonMananger.getInstance().getOrientation() == 0) {
            codeEdit.setOnClickListener(new CheckCodeEditClickListener(this));
        } else {
            codeEdit.setOnClickListener(null);
        }
        submitButton.setOnClickListener(new CodeDialogClickListener(this));
        linkText.setOnClickListener(new CheckCodeLinkListener(this));
    }

    /**
     * Checks run in order: no network first, then an empty code for type 2, then for type 1. Each
     * shows its message and returns without reaching the listener. An empty code with any other
     * type is passed on.
     */
    public void submit(String code) {
        if (!NetworkUtils.isConnected(getActivity())) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("网络异常，请检查网络");
            return;
        }
        if (TextUtils.isEmpty(code) && this.type == 2) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("礼包码不能为空");
            return;
        }

        if (TextUtils.isEmpty(code) && this.type == 1) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("激活码不能为空");
            return;
        }
        // With a null handler, a submit that passes every check does nothing.
        if (listener != null) {
            listener.onCodeConfirmed(type, code);
        }
    }

    /**
     * 打开链接
     */
    public void openLink() {
        // Unlike the Biz dialogs, this uses the one-argument version check. A failed check, an
        // empty kbLink, or an exception while starting the intent all open info.h5Link through
        // WebUtils.
        if (TextUtils.isEmpty(info.kbLink) || !AppUtils.checkHykbVersionCode(getActivity())) {
            WebUtils.openWeb(getActivity(), info.h5Link, "http://www.gamehub.example");
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.kbLink));
                getActivity().startActivity(intent);
            } catch (Exception e) {
                WebUtils.openWeb(getActivity(), info.h5Link, "http://www.gamehub.example");
            }
        }
        // Runs after either branch and clears any earlier error tip.
        tipText.setVisibility(View.INVISIBLE);
    }

    /**
     * Empty marker type that CheckCodeHandler extends.
     */
    public interface CheckCodeListener {
    }

}
