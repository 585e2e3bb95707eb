/*
 * Receives one outcome per favorite request; error messages may be null.
 */
package com.ixrelio.www.utils;

public interface FavorResultListener {
    public void onSuccess(String message);

    public void onError(String errMsg);
}
