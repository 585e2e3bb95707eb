/*
 * Handles the logo upload reply: a true Result stores the returned Data path on activity.office,
 * saves it locally and in AppSettings and posts an OfficeWrapper, while a false Result hands
 * MSG_CODE to the error handler.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.event.OfficeWrapper;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

// 上传公司LOGO的回调
class OfficeLogoUploadCallback extends VolleyResponseHandler {

    private final EditOfficActivity activity;

    OfficeLogoUploadCallback(EditOfficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.dismissProgressView();
        // A missing or mistyped key throws JSONException and ends in the server-error toast;
        // transport failures reach errorMessage instead and show the network toast.
        try {
            JSONObject object = new JSONObject(response);
            boolean result = object.getBoolean("Result");
            if (result) {
                activity.toast("上传成功");
                String officeLogoPath = object.getString("Data");
                // activity.office must already be non-null here.
                activity.office.setOfficeLogo(officeLogoPath);
                activity.office.save();
                AppSettings.getInstance().saveStoneOffice(activity.getApplicationContext(), activity.office);

                OfficeWrapper wrapper = new OfficeWrapper();
                wrapper.office = activity.office;
                EventBus.getDefault().post(wrapper);
            } else {
                String errorCode = object.getString("MSG_CODE");
                activity.onErrorResult(errorCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.toast("服务器异常，请稍后再试");
        }
    }

    @Override
    public void errorMessage(ErrorResult error) {
        activity.dismissProgressView();
        activity.toast("网络异常，请检查网络");
    }
}
