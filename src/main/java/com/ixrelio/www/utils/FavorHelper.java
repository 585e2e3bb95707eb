/*
 * Entry points for favoriting: each method checks its inputs and issues one ServerApi request,
 * whose reply is handled by a dedicated callback class. A resId that is empty or the literal text
 * null is treated as data not yet synced, and the user is told to wait instead of a request being
 * sent. addFavorChecked and syncFavorStatus first ask whether the item is already a favorite. The
 * former then adds or removes through FavorToggleCallback, while the latter only updates the view.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.easemob.applib.controller.HXSDKHelper;
import com.ixrelio.www.api.ServerApi;

import dortevo.framework.util.ToastUtils;

public final class FavorHelper {
	public static void addFavor(View view, String desId, String resId,
			FavorResultListener callback) {
		if (callback == null) {
			throw new IllegalStateException("onFaverAddLisener is null!");
		}
		if (!TextUtils.isEmpty(resId) && !"null".equals(resId)) {
			ServerApi.getInstance().addAttention(desId, resId,
					new FavorAddCallback(callback, view, desId));
		} else {
			callback.onError("正在同步数据,请稍后");
		}
	}

	public static void addFavorChecked(String desId, String resId, View view,
			FavorResultListener callback) {
		// Returns silently when not logged in, before the null-callback check, so a null callback
		// is only rejected for logged-in users.
		if (!HXSDKHelper.getInstance().isLogined()) {
			return;
		}
		if (callback == null) {
			throw new IllegalStateException("onFaverAddLisener is null!");
		}
		if (!TextUtils.isEmpty(resId) && !"null".equals(resId)) {
			ServerApi.getInstance().existAttention(desId, resId,
					new FavorToggleCallback(callback, view, desId, resId));
		} else {
			callback.onError("正在同步数据,请稍后");
		}
	}

	public static void removeFavor(View view, String desId, String resId,
			FavorResultListener callback) {
		if (callback == null) {
			throw new IllegalStateException("onFaverAddLisener is null!");
		}
		if (!TextUtils.isEmpty(resId) && !"null".equals(resId)) {
			ServerApi.getInstance().cancelAttention(desId, resId,
					new FavorRemoveCallback(callback, view, desId));
		} else {
			callback.onError("正在同步数据,请稍后");
		}
	}

	public static void syncFavorStatus(Context ctx, View view, String desId,
			String resId) {
		if (!HXSDKHelper.getInstance().isLogined()) {
			return;
		}
		if (!TextUtils.isEmpty(resId) && !"null".equals(resId)) {
			ServerApi.getInstance().existAttention(desId, resId,
					new FavorStatusCallback(view));
		} else {
			ToastUtils.show(ctx, "正在同步数据,请稍后", 0);
		}
	}

	public static void loadFavorList(String desId, int pageIndex,
			int pageSize, FavorListListener callback) {
		// A null listener means no request is sent at all.
		if (callback != null) {
			ServerApi.getInstance().getAttentions(desId, pageIndex, pageSize,
					new FavorListCallback(callback));
		}
	}
}
