/*
 * Callback for a gift request that gives a code, a message and the gift bag data.
 */
package com.m3839.sdk.auxs.listener;

public interface HykbAuxGiftListener {
    void onResult(int code, String msg, String giftBagData);
}
