/*
 * Callback pair: onSuccess receives a String result, onFailure an error message.
 */
package com.ixrelio.www.utils;

public interface StatusCallback {

    void onSuccess(String data);

    void onFailure(String errorMsg);

}
