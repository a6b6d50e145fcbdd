/*
 * Holds one parsed anti check result. parse fills it in place and the getters read it.
 */
package com.m3839.sdk.anti;

import org.json.JSONObject;

/**
 * The "result" object of an anti check response.
 */
public final class AntiResultData {
    public int idcardStatus;
    public String antiToken;
    public int remainSeconds;
    public String tip;

    /**
     * A null object leaves every field as it was. Missing keys give "" for strings and 0 for ints.
     */
    public void parse(JSONObject result) {
        if (result == null) {
            return;
        }
        // The opt getters never throw, so a malformed reply still fills every field. For example,
        // a non-numeric remainSeconds becomes 0.
        this.idcardStatus = result.optInt("idcardStatus");
        this.antiToken = result.optString("antiToken");
        this.remainSeconds = result.optInt("remainSeconds");
        this.tip = result.optString("tip");
    }

    public int getIdcardStatus() {
        return idcardStatus;
    }

    public String getAntiToken() {
        return antiToken;
    }

    public int getRemainSeconds() {
        return remainSeconds;
    }

    public String getTip() {
        return tip;
    }
}
