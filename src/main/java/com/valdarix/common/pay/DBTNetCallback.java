/*
 * Callback for a typed request: onSuccess gets the result, and onFailed gets an error code and
 * message.
 */
package com.valdarix.common.pay;

public interface DBTNetCallback<T> {
    void onSuccess(T result);

    void onFailed(String code, String msg);
}
