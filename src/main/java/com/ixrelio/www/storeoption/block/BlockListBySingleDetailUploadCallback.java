/*
 * Handles the reply to a block photo upload. On success the URL returned in Data becomes the
 * block's image URL and the block's version is increased. A preview address is then stored in
 * browseSource, the thumbnail is reloaded into the photo view, and the updated block is posted on
 * the default EventBus. Network errors and unparsable replies each end with a toast, and every
 * path hides the progress view.
 */
package com.ixrelio.www.storeoption.block;

import android.widget.ImageView;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;
import com.ixrelio.www.event.BlockDetailWrapper;
import com.ixrelio.www.utils.ImageLoader;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class BlockListBySingleDetailUploadCallback extends VolleyResponseHandler {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailUploadCallback(
			BlockListBySingleDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void errorMessage(ErrorResult errorResult) {
		activity.toast("网络错误，请检查网络");
		activity.dismissProgressView();
	}

	@Override
	public void onResponse(String response) {
		activity.dismissProgressView();
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getBoolean("Result")) {
				activity.toast("上传成功！");
				String url = jsonObject.getString("Data");
				activity.blockDetail.setImgUrl(url);
				activity.blockDetail.increaseVersion();

				activity.browseSource = "http://api.quarry.example/img/getimg?url="
						+ url + "&width=126&height=126&type=2";
				ImageView photoView = (ImageView) activity
						.findViewById(R.id.photograph_View);
				ImageLoader.with(activity).setUrl(url).size(84, 84)
						.placeholder(R.drawable.dwon_seat).into(photoView);

				// 将上传荒料照片的通知在EventBus广播出去
				BlockDetailWrapper blockDetailWrapper = new BlockDetailWrapper();
				// The wrapper carries the activity's own blockDetail object, not a copy, so
				// subscribers see the new URL and version.
				blockDetailWrapper.selected = true;
				blockDetailWrapper.blockDetail = activity.blockDetail;
				EventBus.getDefault().post(blockDetailWrapper);
			} else {
				String errorCode = jsonObject.getString("MSG_CODE");
				activity.onErrorResult(errorCode);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.toast("服务器异常");
		}
	}
}
