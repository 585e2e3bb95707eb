/*
 * Handler base that casts a Message's obj to ApiResult and passes it to onResult on the handler's
 * thread.
 */
package com.ixrelio.www.utils;

import android.os.Handler;
import android.os.Message;

public abstract class ObjectResultHandler<T> extends Handler {
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {

        onResult((ApiResult<T>) msg.obj);

    }

    public abstract void onResult(ApiResult<T> result);
}
