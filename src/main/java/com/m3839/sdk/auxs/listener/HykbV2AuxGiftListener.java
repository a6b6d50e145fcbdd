/*
 * Gift callback that passes the gift bag data on success, or a code and a message on failure.
 */
package com.m3839.sdk.auxs.listener;

public interface HykbV2AuxGiftListener {
    void onSucceed(String giftBagData);

    void onFailed(int code, String msg);
}
