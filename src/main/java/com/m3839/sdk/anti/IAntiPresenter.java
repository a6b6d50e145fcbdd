/*
 * Presenter contract for starting anti checks and dropping the stored token.
 */
package com.m3839.sdk.anti;

import com.m3839.sdk.common.interfaces.IBasePresenter;

public interface IAntiPresenter extends IBasePresenter {
    void checkAnti(String gameId, long timeInterval, int antiType);

    void clearAntiToken();
}
