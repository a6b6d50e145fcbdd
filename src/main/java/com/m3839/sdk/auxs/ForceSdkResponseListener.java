/*
 * Turns the device activation reply into either a boolean or a failure for the request listener.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Code 1000 passes whether the device is activated; any other code is a failure.
 */
public final class ForceSdkResponseListener extends SimpleHttpRequestListener {
    public final OnRequestListener listener;

    public ForceSdkResponseListener(ForceSdkRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        int code = jsonObject.getInt("code");
        if (code == 1000) {
            // getJSONObject throws when a 1000 reply has no data object, so that case does not
            // reach loadSuccess.
            JSONObject data = jsonObject.getJSONObject("data");
            // Only activated equal to 1 gives true. A missing key reads as 0 and gives false.
            listener.loadSuccess(data.optInt("activated") == 1);
        } else {
            // Routed through onError so that a refusal from the server reaches the listener the
            // same way as a transport error.
            onError(code, jsonObject.optString("msg"));
        }
    }

    @Override
    public void onError(int code, String msg) {
        listener.loadFailure(code, msg);
    }
}
