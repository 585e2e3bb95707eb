/*
 * Brings the local ad cache in line with the server's answer. A successful reply is parsed into an
 * AdvertiseBean and exactly one branch runs. A withdrawn ad deletes the image directory and clears
 * both settings. An image already on disk only records the name and JSON. An empty image path
 * clears the settings. Otherwise the image is downloaded at the device's screen size. A failed
 * reply leaves the cache untouched.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixrelio.www.activity.AdviseMentActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.model.AdvertiseBean;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;
import dortevo.framework.util.AppLog;
import dortevo.framework.util.ScreenUtils;

/**
 * 广告信息获取回调
 *
 */
final class AdvertiseResponseHandler implements ResponseListener {
	AdvertiseResponseHandler(final Context c) {
		this.context = c;
	}

	@Override
	public void onResponse(ResponseData data) {
		AppLog.print("onResponse" + System.currentTimeMillis());

		if (data.success) {
			// The raw result string, not the bean, is what gets stored, so readCache can parse the
			// same JSON again later.
			AdvertiseBean bean = GsonHolder.getGson().fromJson(data.result, AdvertiseBean.class);
			if (bean != null) {
				if (bean.isDeprecated()) {
					ImageFileUtil.deleteImageDir(AdviseMentActivity.adviseImageDir);
					// Emptying both the image name and the JSON makes hasCachedAdvertise return
					// false from now on.
					AppSettings.getInstance().saveAdImageName(context, "");
					AdvertiseHelper.saveCache(context, "");
					return;

				} else if (ImageFileUtil.hasImage(AdviseMentActivity.adviseImageDir, bean.getImageName())) {
					AppSettings.getInstance().saveAdImageName(context, bean.getImageName());
					AdvertiseHelper.saveCache(context, data.result);
					return;

				} else if (TextUtils.isEmpty(bean.getImagPath())) {
					AppSettings.getInstance().saveAdImageName(context, "");
					AdvertiseHelper.saveCache(context, "");
					return;

				} else {
					String url = "http://api.example" +
							"/img/getimg?url=" +
							bean.getImagPath() + "&width=" + ScreenUtils.getScreenWidth(context) + "&height=" + ScreenUtils.getScreenHeight
									(context) + "&type=2";
					FileDownloadTask fileDownloadTask = new FileDownloadTask(context);
					// The name and JSON are saved without waiting for the download, but
					// hasCachedAdvertise also checks the disk, so the ad counts as cached only
					// once the file exists.
					fileDownloadTask.execute(url, bean.getImageName());
					AppSettings.getInstance().saveAdImageName(context, bean.getImageName());
					AdvertiseHelper.saveCache(context, data.result);
				}
			} else {
				// A reply that parses to no bean is treated as "no ad" and clears the cache.
				AppSettings.getInstance().saveAdImageName(context, "");
				AdvertiseHelper.saveCache(context, "");
			}
		}

		AppLog.print("onResponse" + System.currentTimeMillis());
	}

	private final Context context;
}
