/*
 * Callback contract between the anti presenter and the game, with one method for each response
 * code.
 */
package com.m3839.sdk.anti;

import com.m3839.sdk.auxs.BaseView;

/**
 * Implemented by the game. After every successful check onAntiLoadSuccess comes first, then at
 * most one of the callbacks below, chosen by the response code.
 */
public interface IAntiView extends BaseView {
    /**
     * Called before the code-specific method, so any setup done here is in place when that method
     * runs.
     */
    void onAntiLoadSuccess();

    // code 100
    void onAntiPlayGame();

    // code 200
    void onAntiPlayGameByHeart(AntiResultData data);

    // code 201
    void onAntiPlayGameByHeartAndRemoteCountDown(AntiResultData data);

    // code 202
    void onAntiPlayGameByHeartAndLocalCountDown(AntiResultData data);

    // code 203
    void onAntiBanGame(AntiResultData data);
}
