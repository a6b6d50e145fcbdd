/*
 * Request callback that also receives the route and params, so the handler knows which request
 * answered.
 */
package com.m3839.sdk.common.http.listener;

import java.util.Map;

/**
 * Hears a request's outcome together with its route and params.
 */
public interface OnLogHttpRequestListener {
    void onResponseSuccess(String route, Map<String, Object> params, String body);

    void onResponseError(String route, Map<String, Object> params, int code, String msg);
}
