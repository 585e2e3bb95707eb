/*
 * Keeps a local copy of the current advertisement and opens it. fetchAdvertise asks the server,
 * and AdvertiseResponseHandler later writes the ad JSON and image name into AppSettings and may
 * start an image download. hasCachedAdvertise counts the ad as ready only when both stored strings
 * are non-empty and the image file exists in AdviseMentActivity.adviseImageDir. readCache parses
 * the stored JSON back into an AdvertiseBean for openAdvertise.
 */
package com.ixrelio.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixrelio.www.R;
import com.ixrelio.www.activity.AdviseMentActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.AdvertiseBean;

import dortevo.framework.util.AppLog;

/**
 * 
* @Description: 广告相关的辅助类
 */
public class AdvertiseHelper {

	/**
	 * 根据AdvertiseBean数据打开广告页
	 */
	public static void openAdvertise(Activity activity, AdvertiseBean advertiseBean) {
		// The bean travels as the "ADVISE_OBJ" extra, and the calling activity finishes at once so
		// it is not left under the ad; the transition override is called after startActivity and
		// finish, the order Android requires for it to apply.
		activity.startActivity(new Intent(activity, AdviseMentActivity.class)
		.putExtra("ADVISE_OBJ", advertiseBean));
		activity.finish();
		activity.overridePendingTransition(R.anim.shrink_from_bottom, R.anim.stuck);
	}

	/**
	 * 获取广告信息，如果返回的广告信息是广告被撤销，直接把本地图片删除，如果本地不存在返回的图片，就开始下载
	 */
	public static void fetchAdvertise(Context context) {
		
		// Returns at once; every cache change happens later, inside the handler's callback.
		ServerApi.getInstance().getAdvertising(new AdvertiseResponseHandler(context));
	}

	/**
	 * 判断当前广告是否存在，即已缓存就直接显示
	 */
	public static boolean hasCachedAdvertise(final Context context) {
		final String adImageName = AppSettings.getInstance().getAdImageName(context);
		final String adJsonData = AppSettings.getInstance().getAdJsonData(context);
		// The && order means the disk check only runs when both stored strings are non-empty.
		return !TextUtils.isEmpty(adImageName) && !TextUtils.isEmpty(adJsonData)
				&& ImageFileUtil.hasImage(AdviseMentActivity.adviseImageDir, adImageName);
	}

	/**
	 * 保存广告的json数据
	 */
	static void saveCache(Context context, String adJsonData) {
		AppSettings.getInstance().saveAdJsonData(context, adJsonData);
	}
	
	public static AdvertiseBean readCache(Context context) {
		String adJsonData = AppSettings.getInstance().getAdJsonData(context);
		// The result can be null when no usable JSON is stored, so callers must handle that.
		AdvertiseBean advertiseBean = GsonHolder.getGson().fromJson(adJsonData, AdvertiseBean.class);

		AppLog.debug("readCache", System.currentTimeMillis()+"");
		return advertiseBean;
	}

	
}
