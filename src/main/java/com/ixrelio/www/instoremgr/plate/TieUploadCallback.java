/*
 * Handles the reply to the tie screen's image upload. The progress view is closed first on every
 * path, and a network error only shows a toast. A JSON reply is read for its Result flag to choose
 * between the success and failure paths.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class TieUploadCallback extends VolleyResponseHandler {
	final AddPlateMaterielByTieActivity activity;

	TieUploadCallback(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void errorMessage(ErrorResult errorResult) {
		activity.dismissProgressView();
		activity.toast("网络异常，请检查网络");
	}

	@Override
	public void onResponse(String result) {
		activity.dismissProgressView();
		try {
			JSONObject object = new JSONObject(result);
			boolean success = object.getBoolean("Result");
			// On success, Data holds the stored image path; it goes to tieItem when present, to
			// uploadedImageUrl, and into the preview address in imageBrowseTitle.
			if (success) {
				activity.toast("上传成功！");
				String url = object.getString("Data");// 上传图片后返回图片路径
				if (activity.tieItem != null)
					activity.tieItem.setUrl(url);
				activity.uploadStatusView.setText("已上传");
				// 保存上传的图片路径
				activity.uploadedImageUrl = url;
				activity.imageBrowseTitle = "http://api.platestore.example/img/getimg?url="
						+ url + "&width=120&height=120&type=2";
			} else {
				// The MSG_CODE from a failed reply is handed to the activity's onErrorResult.
				String msgCode = object.getString("MSG_CODE");
				activity.onErrorResult(msgCode);
			}
		} catch (JSONException e) {
			// A malformed reply or a missing Result, Data or MSG_CODE key ends up here as a
			// JSONException.
			e.printStackTrace();
			activity.toast("服务器异常");
		}
	}
}
