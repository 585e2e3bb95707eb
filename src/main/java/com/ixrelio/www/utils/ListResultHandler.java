/*
 * Handler base that casts a Message's obj to a List and passes it to onResult on the handler's
 * thread; CacheUtils.loadAll is one sender.
 */
package com.ixrelio.www.utils;

import android.os.Handler;
import android.os.Message;

import java.util.List;

public abstract class ListResultHandler<T> extends Handler {
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);

		onResult((List<T>) msg.obj);
	}

	public abstract void onResult(List<T> result);
}
