/*
 * Handles the server's reply to an image upload. Both methods dismiss the progress view first.
 * When the JSON Result is true, the Data path is stored as the uploaded image, set on any
 * temporary item and used to build the preview URL; a false Result passes MSG_CODE to
 * onErrorResult.
 */
package com.ixrelio.www.instoremgr.block;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class UploadResponseHandler extends VolleyResponseHandler {
	final AddBlockMaterielActivity activity;
	UploadResponseHandler(AddBlockMaterielActivity activity){
		this.activity = activity;
	}

	@Override
	public void errorMessage(ErrorResult error) {
		activity.dismissProgressView();
		activity.toast("网络异常，请检查网络");
	}

	@Override
	public void onResponse(String responseString) {
		activity.dismissProgressView();
		// Text that is not valid JSON, or that lacks Result, Data or MSG_CODE when they are read,
		// ends in the JSONException branch and shows a server error toast.
		try {
			JSONObject responseObject = new JSONObject(responseString);
			boolean result = responseObject.getBoolean("Result");
			if (result) {
				activity.toast("上传成功！");
				String resultData = responseObject.getString("Data");
				if (activity.temporaryItem != null) {
					activity.temporaryItem.setUrl(resultData);
				}
				activity.uploadStatusView.setText("已上传");
				activity.uploadedImageUrl = resultData;
				activity.previewUrl="http://images.example/img/getimg?url="+resultData+"&width=120&height=120&type=2";
			} else {
				activity.onErrorResult(responseObject.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.toast("服务器异常");
		}
	}
}
