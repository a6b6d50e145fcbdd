/*
 * Holds one configured page: an id, a title, content and a list of buttons, each with text plus
 * kbLink and h5Link targets. parse fills the page from a JSON object.
 */
package com.m3839.sdk.auxs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PageInfo {

    public int pageId;
    public String title;
    public String content;
    public ArrayList<ButtonInfo> buttons;

    public final ArrayList<ButtonInfo> getButtons() {
        return buttons;
    }

    public final String getContent() {
        return content;
    }

    public final String getTitle() {
        return title;
    }


    public final void parse(JSONObject jsonObject) {
        // A null object leaves every field untouched, including a buttons list that was never set.
        if (jsonObject == null) {
            return;
        }
        // Missing keys read as defaults: optInt gives 0 and optString gives an empty string.
        pageId = jsonObject.optInt("pageId");
        title = jsonObject.optString("title");
        content = jsonObject.optString("content");

        JSONArray array = jsonObject.optJSONArray("button");
        // The list is replaced on each parse, so a second call drops the earlier buttons.
        buttons = new ArrayList<>();
        if (array != null) {
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject item = array.optJSONObject(i);
                // A non-object entry still adds a ButtonInfo with null fields, so the list length
                // always matches the array: [{"content":"A"}, 5] yields two buttons, the second
                // empty.
                ButtonInfo info = new ButtonInfo();
                if (item != null) {
                    info.content = item.optString("content");
                    info.kbLink = item.optString("kbLink");
                    info.h5Link = item.optString("h5Link");
                }
                buttons.add(info);
            }
        }
    }

    public static final class ButtonInfo {
        public String content;
        public String kbLink;
        public String h5Link;

        public final String getContent() {
            return content;
        }

        public final String getH5Link() {
            return h5Link;
        }

        public final String getKbLink() {
            return kbLink;
        }
    }
}
