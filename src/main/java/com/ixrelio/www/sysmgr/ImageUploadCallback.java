/*
 * Handles the reply to a user image upload. On success it stores the returned image URL on the
 * user, saves the user locally when isSelf is set, and posts an IndexedUserWrapper with index 2 on
 * the default EventBus. On failure it passes the server's MSG_CODE to onErrorResult.
 */
package com.ixrelio.www.sysmgr;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.event.IndexedUserWrapper;

class ImageUploadCallback extends VolleyResponseHandler {
    final UserInfoActivity activity;

    ImageUploadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void errorMessage(ErrorResult msg) {
        // Both network errors and received responses dismiss the progress view first.
        activity.dismissProgressView();
        activity.toast("网络异常，请检查网络");
    }

    @Override
    public void onResponse(String response) {
        activity.dismissProgressView();
        try {
            JSONObject imageJOSN = new JSONObject(response);
            // The body must be a JSON object with a boolean Result; non-JSON text or a missing key
            // ends in the JSONException branch with a generic server error toast.
            if (imageJOSN.getBoolean("Result")) {
                activity.toast("上传成功！");
                String imageUrl = imageJOSN.getString("Data");
                activity.user.setUserImageUrl(imageUrl);
                // Only when isSelf is set is the record saved locally; otherwise the change lives
                // only in memory and in the posted event.
                if (activity.isSelf) {
                    activity.user.saveIngleUser();
                }
                IndexedUserWrapper wrapper = new IndexedUserWrapper();
                // The wrapper carries the updated user to event subscribers; its index is fixed at
                // 2 here.
                wrapper.index = 2;
                wrapper.user = activity.user;
                EventBus.getDefault().post(wrapper);

            } else {
                String msgCode = imageJOSN.getString("MSG_CODE");
                activity.onErrorResult(msgCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.toast("服务器异常，请稍后再试");
        }
    }
}
