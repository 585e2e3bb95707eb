// Stands in for the Hyphenate (Easemob) chat SDK: com.hyphenate.EMValueCallBack.
package com.hyphenate;

/**
 * Result of an asynchronous call that returns a value.
 */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
