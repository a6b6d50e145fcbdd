/*
 * Turns an error code into a message for the network dialog to show the user.
 */
package com.m3839.sdk.common.bean;

import com.m3839.sdk.common.http.loader.HttpLoader;

/**
 * A failed request as the network dialog shows it.
 */
public final class ErrorBean {
    public final int code;
    public final String msg;

    public ErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Only HttpLoader's two codes get their own messages. Any other code, such as a server's own
     * error code, gets the generic server-error text.
     */
    public static ErrorBean get(int code) {
        switch (code) {
            case HttpLoader.CODE_NO_CONNECTION:
                return new ErrorBean(code, "当前网络不可用，请检查设备联网状态后重试。");
            case HttpLoader.CODE_REQUEST_FAILED:
                return new ErrorBean(code, "网络异常");
            default:
                return new ErrorBean(code, "服务器异常，请稍后再试");
        }
    }
}
