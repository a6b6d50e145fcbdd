/*
 * View contract for the owners of presenters. An Activity already supplies isFinishing.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.bean.ErrorBean;

/**
 * What a presenter's owner offers: whether it is going away, and the network error dialog.
 */
public interface BaseView {
    boolean isFinishing();

    void showNetworkBadDialog(ErrorBean errorBean);
}
