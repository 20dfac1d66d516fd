/*
 * Client-side failures, each pairing a negative string code with a message passed to
 * DBTNetCallback.onFailed.
 */
package com.valdarix.common.pay;

public enum ErrorCode {
    NET_ERR("-1", "网络错误"),
    SERVER_ERR("-2", "服务器错误");

    public final String code;
    public final String msg;

    ErrorCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
