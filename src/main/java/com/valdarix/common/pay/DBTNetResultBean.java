/*
 * Read-only code and msg fields that response classes inherit; this class never assigns them.
 */
package com.valdarix.common.pay;

/**
 * 网络请求返参的基类
 */
public class DBTNetResultBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
