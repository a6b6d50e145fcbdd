/*
 * Parsed config of one code feature. empty tells whether the server sent that section at all.
 */
package com.m3839.sdk.auxs;

import org.json.JSONObject;

/**
 * The config of the activation or gift code feature. Type 1 is activation, 2 gift.
 */
public final class CodeInfo {
    /**
     * Starts true and is cleared only when fromJson gets a non-null object, so an unparsed info
     * reads as empty.
     */
    public boolean empty = true;
    public String title;
    public String h5Link;
    public String kbLink;
    public String linkText;
    public int linkType;
    public int status;
    public int type;
    public int completed;

    /**
     * A null section leaves the info empty.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        empty = false;
        title = jsonObject.optString("title");
        h5Link = jsonObject.optString("h5Link");
        kbLink = jsonObject.optString("kbLink");
        linkText = jsonObject.optString("linkText");
        linkType = jsonObject.optInt("linkType");
        status = jsonObject.optInt("status");
        type = jsonObject.optInt("type");
        completed = jsonObject.optInt("completed");
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isCompleted() {
        // Only 1 counts as completed. A value of 0, 2 or a missing key all give false.
        return completed == 1;
    }
}
