/*
 * Builds URL-encoded query strings, and full API URLs from a route and a param map.
 */
package com.m3839.sdk.common.util;

import android.net.Uri;

import com.m3839.sdk.common.GlobalManager;

import java.util.Map;

public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * The params as a URL-encoded query, without '?'.
     */
    public static String getQuery(Map<String, Object> params) {
        StringBuilder query = new StringBuilder();
        // A null map gives an empty query.
        if (params != null) {
            // Pairs follow the map's iteration order; a map iterating a=1 then b="x y" gives
            // "a=1&b=x%20y".
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(Uri.encode(param.getKey())).append('=')
                        .append(Uri.encode(String.valueOf(param.getValue())));
            }
        }
        return query.toString();
    }

    /**
     * The full URL of a route on the API host, with its params.
     */
    public static String getUrl(String route, Map<String, Object> params) {
        String query = getQuery(params);
        // Reads the host from GlobalManager, so the config must be loadable at this point.
        String url = GlobalManager.getInstance().getApiConfig().apiSDK3839Host() + route;
        return query.isEmpty() ? url : url + "?" + query;
    }
}
