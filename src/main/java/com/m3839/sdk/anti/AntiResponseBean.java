package com.m3839.sdk.anti;

import com.m3839.sdk.common.bean.BaseBean;

/**
 * Response of the anti check; its data is always an AntiResultData.
 */
public final class AntiResponseBean extends BaseBean {
}
