/*
 * An eagerly created singleton that holds one status code shared across threads.
 */
package com.m3839.sdk.anti;

/**
 * Keeps the code of the last successful anti check.
 */
public final class AntiStatusManager {
    private static final AntiStatusManager INSTANCE = new AntiStatusManager();

    /**
     * Volatile so that a write from one thread is visible to reads on any other.
     */
    public volatile int status;

    private AntiStatusManager() {
    }

    public static AntiStatusManager getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
