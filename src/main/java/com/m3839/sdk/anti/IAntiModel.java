/*
 * Model contract that sends one anti check and answers the given callback.
 */
package com.m3839.sdk.anti;

public interface IAntiModel {
    void requestAntiCheck(String gameId, String antiToken, int antiType, long intervalMs, AntiPresenter.AntiCheckCallback listener);
}
