/*
 * Handles the reply to a portrait upload from the edit-info screen. The progress view is closed on
 * every outcome. A network error or an unparsable body gives a toast, and a false Result goes to
 * the activity's error handler. A true Result stores the returned image path on the logged-in
 * user, saves the user, builds a thumbnail address for the activity and posts the updated user on
 * the event bus.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.model.StoneUser;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class PortraitUploadCallback extends VolleyResponseHandler {
    final EditInfoActivity activity;

    PortraitUploadCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void errorMessage(ErrorResult error) {
        activity.dismissProgressView();
        activity.toast("网络异常，请检查网络");
    }

    @Override
    public void onResponse(String response) {
        activity.dismissProgressView();

        try {
            JSONObject result = new JSONObject(response);
            // Result, Data and MSG_CODE are read with throwing getters, so a missing key ends up
            // in the JSONException branch.
            boolean succUpdate = result.getBoolean("Result");
            if (succUpdate) {
                activity.toast("上传成功！");
                String url = result.getString("Data");

                StoneUser user = AppSettings.getInstance().getLoginUser(activity);

                user.setUserImageUrl(url);

                activity.avatarUrl = "http://api.portal.example/img/getimg?url="
                        + url
                        + "&width=120&height=120&type=2";
                user.save();
                IndexedUserWrapper indexedUserWrapper = new IndexedUserWrapper();
                // Index 2 is the value UserInfoActivity checks before it refreshes the user it
                // shows.
                indexedUserWrapper.index = 2;
                indexedUserWrapper.user = user;
                EventBus.getDefault().post(indexedUserWrapper);
            } else {
                String msgCode = result.getString("MSG_CODE");
                activity.onErrorResult(msgCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.toast("服务器异常，请稍后再试");
        }

    }
}
