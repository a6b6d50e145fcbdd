/*
 * Turns the startup config response into a CheckResult. On code 1000 it builds the force-update
 * bean, the activation and gift code infos, the fastCheck flag, and the popup and evaluation
 * pages, then hands the result to the listener's loadSuccess. Any other code is routed through
 * onError, so both non-1000 responses and transport errors reach loadFailure with a code and
 * message. Page parsing is delegated to PageParser's static helpers, using the parser given at
 * construction.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PageInfoParser extends SimpleHttpRequestListener {

    public final PageParser parser;
    public final OnRequestListener listener;

    public PageInfoParser(PageParser parser, OnRequestListener listener) {
        this.parser = parser;
        this.listener = listener;
    }

    @Override
    public final void onResult(String result) throws JSONException {
        // Text that is not a JSON object makes this constructor throw JSONException, which
        // propagates out of onResult.
        JSONObject jsonObject = new JSONObject(result);
        // code and msg are required, because getInt and getString throw JSONException when they
        // are missing. On code 1000 a missing data object reads as an empty one.
        int code = jsonObject.getInt("code");
        String msg = jsonObject.getString("msg");
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        if (code == 1000) {
            JSONObject jsonUpdate = data.optJSONObject("forceUpdate");
            // Each bean is created even when its section is absent; fromJson then receives null.
            UpdateBean updateBean = new UpdateBean();
            updateBean.fromJson(jsonUpdate);
            JSONObject jsonActivationCodeObj = data.optJSONObject("activationCode");
            CodeInfo activationCodeInfo = new CodeInfo();
            activationCodeInfo.fromJson(jsonActivationCodeObj);
            JSONObject jsonGiftCodeObj = data.optJSONObject("giftBagCode");
            CodeInfo giftCodeInfo = new CodeInfo();
            giftCodeInfo.fromJson(jsonGiftCodeObj);
            // A missing fastCheck reads as 0, which StartupFlow treats as not requiring the
            // environment gate.
            int fastCheck = data.optInt("fastCheck");
            JSONArray popupArray = data.optJSONArray("popup");
            HashMap<Integer, PageInfo> popups = PageParser.parsePopups(parser, popupArray);
            JSONArray evaPopupArray = data.optJSONArray("evaPopup");
            ArrayList<PageInfo> commentPages = PageParser.parseEvaPopups(parser, evaPopupArray);
            CheckResult checkResult = new CheckResult(updateBean, activationCodeInfo,
                    giftCodeInfo, fastCheck, popups, commentPages);
            if (listener != null) {
                listener.loadSuccess(checkResult);
            }
        } else {
            // Non-1000 codes reuse onError, so the listener sees one failure path.
            onError(code, msg);
        }
    }

    @Override
    public final void onError(int code, String msg) {
        if (listener != null) {
            listener.loadFailure(code, msg);
        }
    }
}
