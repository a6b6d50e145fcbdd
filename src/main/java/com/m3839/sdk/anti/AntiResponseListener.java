/*
 * Builds an AntiResponseBean holding an AntiResultData from the anti-addiction check's JSON reply
 * and passes it to the callback, or turns the failure into loadFailure. Transport errors keep
 * their code, while an empty body and any exception during parsing use -1. Transport errors,
 * exceptions and server codes 401 to 403 are also sent to AntiReportClient.reportError, with the
 * URL rebuilt from route and params; an empty body is reported only when a callback is set. Codes
 * 401 to 403 still reach loadSuccess after being reported.
 */
package com.m3839.sdk.anti;

import android.text.TextUtils;

import com.m3839.sdk.anti.AntiPresenter.AntiCheckCallback;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.auxs.ResourceIds;
import com.m3839.sdk.common.bean.BaseBean;
import com.m3839.sdk.common.http.listener.OnLogHttpRequestListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.UrlUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * HTTP response handler for the anti-addiction check request
 */
public final class AntiResponseListener implements OnLogHttpRequestListener {
    /**
     * May be null; every call on it is guarded, and errors are still reported without it, except
     * in the empty-body case.
     */
    public final OnRequestListener listener;
    public final AntiModel model;

    public AntiResponseListener(AntiModel model, AntiCheckCallback listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onResponseError(String route, Map<String, Object> params, int errorCode, String errorMessage) {
        LogUtils.i(AntiModel.getTag(model), "checkAnti onResponseError:" + errorCode + ",errorMessage:" + errorMessage);
        if (listener != null)
            listener.loadFailure(errorCode, errorMessage);
        AntiReportClient.reportError(UrlUtils.getUrl(route, params), errorCode, errorMessage);
    }


    @Override
    public void onResponseSuccess(String route, Map<String, Object> params, String response) {
        LogUtils.i(AntiModel.getTag(model), "checkAnti onResponseSuccess:" + response);
        // TextUtils.isEmpty treats null and a zero-length body alike, so both take this path.
        if (TextUtils.isEmpty(response)) {
            if (listener != null) {
                String msg = CommonMananger.getInstance().getContext().getString(ResourceIds.string.hykb_common_server_exception);
                listener.loadFailure(-1, msg);
                AntiReportClient.reportError(UrlUtils.getUrl(route, params), -1, "response is empty");
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);

            BaseBean antiResponseBean = new AntiResponseBean();
            // optInt yields 0 when "code" is missing or not a number, so such a body is treated as
            // code 0, which matches no case below or in the presenter's switch.
            antiResponseBean.setCode(jsonObject.optInt("code"));
            antiResponseBean.setMsg(jsonObject.optString("message"));
            LogUtils.i(AntiModel.getTag(model), "code:" + antiResponseBean.getCode() + ":" + antiResponseBean.getMsg());

            AntiResultData antiResultData = new AntiResultData();
            antiResponseBean.setData(antiResultData);
            // optJSONObject returns null when "result" is absent or not an object, so parse
            // receives null in that case.
            antiResultData.parse(jsonObject.optJSONObject("result"));

            // These codes are reported but not turned into failures; the bean still goes to
            // loadSuccess below.
            switch (antiResponseBean.getCode()) {
                case 401:
                case 402:
                case 403:
                    AntiReportClient.reportError(UrlUtils.getUrl(route, params), antiResponseBean.getCode(), antiResponseBean.getMsg());
                    break;
            }

            if (listener != null)
                listener.loadSuccess(antiResponseBean);
        } catch (Exception e) {
            // Catches malformed JSON and any runtime exception from building or parsing the bean
            // or from the callback's loadSuccess; e.getMessage() may be null and is passed on as
            // is.
            if (listener != null)
                listener.loadFailure(-1, e.getMessage());
            AntiReportClient.reportError(UrlUtils.getUrl(route, params), -1, e.getMessage());
        }
    }
}
