/*
 * Holds process-wide values as a singleton with plain getters and setters. GlobalManager,
 * ToastUtil and SharedDataUtil read the context, so it must be set before any of them runs.
 * Nothing is synchronised, and values that were never set stay null, or 0 for the orientation.
 */
package com.m3839.sdk.common;

import android.content.Context;

/**
 * Process-wide state that the SDK's parts set and read: the game, its orientation, the app
 * context, the device (role) id and the group link.
 */
public final class CommonMananger {
    private static final CommonMananger INSTANCE = new CommonMananger();

    private String gameId;
    private int orientation;
    private Context context;
    private String device;
    private String qqGroupUrl;

    public static CommonMananger getInstance() {
        return INSTANCE;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The application context is kept, so no activity is held past its life.
     */
    public void setContext(Context context) {
        // A null argument throws NullPointerException, since getApplicationContext is called on
        // it.
        this.context = context.getApplicationContext();
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getQqGroupUrl() {
        return qqGroupUrl;
    }

    public void setQqGroupUrl(String qqGroupUrl) {
        this.qqGroupUrl = qqGroupUrl;
    }
}
