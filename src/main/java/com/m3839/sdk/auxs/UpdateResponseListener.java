/*
 * Parses the page-turn reply. On code 1000 it builds a map from pageId to PageTurnItem, stores the
 * qqKey through CommonMananger and passes the map to the listener. Any other code goes through
 * onError to the listener's loadFailure.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateResponseListener extends SimpleHttpRequestListener {
    public final OnRequestListener listener;

    public UpdateResponseListener(UpdateRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // code and msg are read with getInt and getString, so a reply lacking either throws
        // JSONException before any callback runs.
        int code = jsonObject.getInt("code");
        String msg = jsonObject.getString("msg");
        JSONObject data = jsonObject.optJSONObject("data");
        // A reply without data reads as an empty data object.
        if (data == null) {
            data = new JSONObject();
        }
        // For example, data {"pageTurn":[{"pageId":3,"kbLink":"a","h5Link":"b"}],"qqKey":"k"}
        // yields the map {3: item(a, b)} and stores "k".
        if (code == 1000) {
            JSONArray pageTurnArray = data.optJSONArray("pageTurn");
            Map<Integer, PageTurnItem> map = new HashMap<>();
            // The map is keyed by pageId, so a repeated pageId keeps the last item. A missing
            // pageTurn array gives an empty map.
            for (int i = 0; pageTurnArray != null && i < pageTurnArray.length(); i++) {
                JSONObject object = pageTurnArray.optJSONObject(i);
                int pageId = object.optInt("pageId");
                String kbLink = object.optString("kbLink");
                String h5Link = object.optString("h5Link");
                PageTurnItem item = new PageTurnItem(kbLink, h5Link);
                map.put(pageId, item);
            }

            // getString makes qqKey required; without it a JSONException ends onResult before
            // loadSuccess is called.
            String key = data.getString("qqKey");
            CommonMananger.getInstance().setQqGroupUrl(key);

            if (listener != null) {
                listener.loadSuccess(map);
            }
        } else {
            onError(code, msg);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (listener != null) {
            listener.loadFailure(errorCode, errorMsg);
        }
    }
}
