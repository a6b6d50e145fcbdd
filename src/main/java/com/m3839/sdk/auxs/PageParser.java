/*
 * Fetches the startup config with a GET that carries the common params, and turns page arrays into
 * lists or maps of PageInfo.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.http.loader.HttpLoader;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Loads the startup config; PageInfoParser turns the reply into a CheckResult.
 */
public final class PageParser {

    public void loadInitData(OnRequestListener listener) {
        HttpLoader loader = new HttpLoader(GlobalManager.getInstance().getApiConfig().apiSDK3839Host());
        // PageInfoParser receives this instance and the caller's listener, and the reply is
        // handled there.
        loader.requestGet("game/forceSdk/init", RequestParams.getParams(), RequestParams.getHeaders(),
                new PageInfoParser(this, listener));
    }

    /**
     * Pages keyed by pageId; a missing array gives an empty map.
     */
    public static HashMap<Integer, PageInfo> parsePopups(PageParser parser, JSONArray array) {
        HashMap<Integer, PageInfo> pages = new HashMap<>();
        for (PageInfo page : parseEvaPopups(parser, array)) {
            // A later page with the same pageId replaces an earlier one. For example, two entries
            // with pageId 3 leave only the second.
            pages.put(page.pageId, page);
        }
        return pages;
    }

    /**
     * Pages in their order; a missing array gives an empty list.
     */
    public static ArrayList<PageInfo> parseEvaPopups(PageParser parser, JSONArray array) {
        ArrayList<PageInfo> pages = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                PageInfo page = new PageInfo();
                // optJSONObject gives null for an entry that is not an object, and that null is
                // passed to PageInfo.parse.
                page.parse(array.optJSONObject(i));
                pages.add(page);
            }
        }
        return pages;
    }
}
