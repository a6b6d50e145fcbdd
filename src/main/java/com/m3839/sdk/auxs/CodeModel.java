/*
 * Posts a code with its type to the code route and maps the JSON reply into a CodeResponse. The
 * meaning of the reply code is left to the listener.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.http.loader.HttpLoader;
import com.m3839.sdk.common.interfaces.IBaseModel;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends an activation (type 1) or gift (type 2) code to the server. Every reply, whatever its
 * code, reaches loadSuccess as a CodeResponse; a failed request reaches loadFailure.
 */
public final class CodeModel implements IBaseModel {

    public void requestCode(String value, int type, OnRequestListener listener) {
        // Gets a fresh map from RequestParams on each call, so adding code and type here leaves no
        // trace in other requests.
        Map<String, Object> params = RequestParams.getParams();
        params.put("code", value);
        params.put("type", type);
        HttpLoader loader = new HttpLoader(GlobalManager.getInstance().getApiConfig().apiSDK3839Host());
        loader.requestPost("game/forceSdk/code", RequestParams.getHeaders(), params, new SimpleHttpRequestListener() {
            @Override
            public void onResult(String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject data = jsonObject.optJSONObject("data");
                CodeResponse response = new CodeResponse();
                // getInt throws JSONException when code is missing or not a number, so such a
                // reply never reaches loadSuccess.
                response.code = jsonObject.getInt("code");
                response.message = jsonObject.optString("msg");
                response.value = data == null ? "" : data.optString("value");
                // Falls back to the type that was sent. For example, with type 2 and data
                // {"value":"x"}, or with no data at all, the response type is 2.
                response.type = data == null ? type : data.optInt("type", type);
                listener.loadSuccess(response);
            }

            @Override
            public void onError(int code, String msg) {
                listener.loadFailure(code, msg);
            }
        });
    }
}
