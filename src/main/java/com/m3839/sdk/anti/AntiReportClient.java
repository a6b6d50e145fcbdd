/*
 * Posts anti check and anti error reports to the API host, building each param map here rather
 * than taking it from RequestParams.getParams. reportCheck hands the reply to the caller's
 * listener, while reportError only logs its outcome.
 */
package com.m3839.sdk.anti;

import com.m3839.sdk.auxs.RequestParams;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.http.listener.OnLogHttpRequestListener;
import com.m3839.sdk.common.http.loader.HttpLoader;
import com.m3839.sdk.common.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the anti check and anti error requests to the API host from GlobalManager.
 */
public final class AntiReportClient {
    public static final String TAG = "AntiReportClient";

    private AntiReportClient() {
    }

    public static void reportCheck(String gameId, String antiToken, int antiType, long intervalMs, OnLogHttpRequestListener listener) {
        Map<String, Object> params = new HashMap<>();
        // The game id is the argument, not the one held by CommonMananger.
        params.put("gameId", gameId);
        params.put("device", CommonMananger.getInstance().getDevice());
        // The first check has no token yet; the server then issues a new one.
        params.put("antiToken", antiToken == null ? "" : antiToken);
        params.put("antiType", antiType);
        // Sent in milliseconds under the key interval, for example 30000 for a 30 s interval.
        params.put("interval", intervalMs);
        newLoader().requestPost("anti/check", RequestParams.getHeaders(), params, listener);
    }

    public static void reportError(String url, int code, String msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("code", code);
        // An exception message can be null; it is sent as "".
        params.put("msg", msg == null ? "" : msg);
        // The result only reaches the log, and the caller gets nothing back.
        newLoader().requestPost("anti/error", RequestParams.getHeaders(), params, new OnLogHttpRequestListener() {
            @Override
            public void onResponseSuccess(String route, Map<String, Object> params, String body) {
                LogUtils.i(TAG, "reportError onResponseSuccess:" + body);
            }

            @Override
            public void onResponseError(String route, Map<String, Object> params, int code, String msg) {
                LogUtils.i(TAG, "reportError onResponseError:" + code + ",msg:" + msg);
            }
        });
    }

    private static HttpLoader newLoader() {
        // Makes a new loader for each request and reads the host from the current config each
        // time.
        return new HttpLoader(GlobalManager.getInstance().getApiConfig().apiSDK3839Host());
    }
}
