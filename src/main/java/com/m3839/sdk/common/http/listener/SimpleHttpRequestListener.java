/*
 * Adapts the route-aware callback into two simpler ones, for callers that parse the body as JSON
 * and do not need the route or params.
 */
package com.m3839.sdk.common.http.listener;

import java.util.Map;

import org.json.JSONException;

/**
 * Hands the body to onResult and every failure to onError. A body that is not the JSON that
 * onResult expects is reported as code -1.
 */
public abstract class SimpleHttpRequestListener implements OnLogHttpRequestListener {

    @Override
    public void onResponseSuccess(String route, Map<String, Object> params, String body) {
        try {
            // Only JSONException becomes an error; any other exception from onResult still reaches
            // the caller. onResult may already have run in part before the failure.
            onResult(body);
        } catch (JSONException e) {
            onError(-1, e.getMessage());
        }
    }

    @Override
    public void onResponseError(String route, Map<String, Object> params, int code, String msg) {
        onError(code, msg);
    }

    public abstract void onResult(String result) throws JSONException;

    public abstract void onError(int code, String msg);
}
