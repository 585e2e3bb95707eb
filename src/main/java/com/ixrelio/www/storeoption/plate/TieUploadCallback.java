/*
 * Handles the reply to an image upload for the tie in PlateByTieDetailActivity. On success it
 * stores the returned image address on tieData, bumps its version, rebuilds the activity's browse
 * URL, reloads the thumbnail and posts the changed tie on EventBus. Failures show a toast or go to
 * onErrorResult, and the progress view is dismissed on every path.
 */
package com.ixrelio.www.storeoption.plate;

import android.widget.ImageView;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;
import com.ixrelio.www.event.PlateWrapper;
import com.ixrelio.www.utils.ImageLoader;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class TieUploadCallback extends VolleyResponseHandler {
    final PlateByTieDetailActivity activity;

    TieUploadCallback(PlateByTieDetailActivity activity) {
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
            JSONObject object = new JSONObject(response);
            boolean isSuccess = object.getBoolean("Result");
            if (isSuccess) {
                activity.toast("上传成功！");
                String url = object.getString("Data");
                activity.tieData.setUrl(url);
                activity.tieData.increaseVersion();
                // The browse URL asks the image service for a 126 by 126 copy of type 2, while the
                // thumbnail below is loaded from the raw address at 84 by 84.
                activity.imageBrowseUrl = "http://api.shop.example/img/getimg?url=" + url + "&width=" + 126 + "&height=" + 126 + "&type=" + 2;
                ImageView pic = (ImageView) activity.findViewById(R.id.pic_tv_iv);
                ImageLoader.with(activity).setUrl(url).size(84, 84).placeholder(R.drawable.my_tu).into(pic);
                // Subscribers receive a wrapper marked checked that holds the same tieData object
                // the activity keeps.
                PlateWrapper wrapper = new PlateWrapper();
                wrapper.checked = true;
                wrapper.plate = activity.tieData;
                EventBus.getDefault().post(wrapper);
            } else {
                String errorCode = object.getString("MSG_CODE");
                activity.onErrorResult(errorCode);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.toast("服务器异常");
        }
    }
}
