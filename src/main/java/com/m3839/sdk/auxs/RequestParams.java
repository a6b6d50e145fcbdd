/*
 * Builds the common request params from CommonMananger, plus a JSON Accept header.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.CommonMananger;

import java.util.HashMap;
import java.util.Map;

/**
 * Params and headers that every request to the API host carries. Each call gives a new map.
 */
public final class RequestParams {
    private RequestParams() {
    }

    public static Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        CommonMananger manager = CommonMananger.getInstance();
        // A null game id or device is sent as "", so the key is always present.
        params.put("gameId", manager.getGameId() == null ? "" : manager.getGameId());
        params.put("device", manager.getDevice() == null ? "" : manager.getDevice());
        return params;
    }

    public static Map<String, String> getHeaders() {
        // Only Accept is set, asking for JSON replies.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }
}
