/*
 * Receives the QQ SDK's user-info result for the edit-info screen and starts the server call that
 * binds the open id, given at construction, to the logged-in user. QqBindCallback handles the
 * reply and reads this listener's activity and openId fields. The cancel and error callbacks do
 * nothing.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.wxapi.AuthUserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.util.AppLog;

class QqLoginListener implements IUiListener {

    final EditInfoActivity activity;
    final String openId;
    QqLoginListener(EditInfoActivity activity, String openId) {
        this.activity = activity;
        this.openId = openId;
    }

    @Override
    public void onComplete(Object o) {
        // The SDK result is cast to JSONObject, so an object of any other type throws
        // ClassCastException here.
        JSONObject jsonObject = (JSONObject) o;
        AppLog.log(o.toString());
        try {
            String nickname = jsonObject.getString("nickname");
            String iconUrl = jsonObject.getString("figureurl_qq_2");
            // Gender becomes 0 only when the field equals the literal compared here, and 1 for any
            // other value, including an empty one.
            int gender = jsonObject.getString("gender").equals("男") ? 0 : 1;
            String province = jsonObject.getString("province");
            String city = jsonObject.getString("city");

            AuthUserInfo authUserInfo = new AuthUserInfo(nickname, gender, province, city, "", iconUrl);
            authUserInfo.platform = "QQ";
            authUserInfo.openId = openId;
            StoneUser user = AppSettings.getInstance().getLoginUser(activity.getApplicationContext());
            ServerApi.getInstance().userSetQqOpenId(openId, user, new QqBindCallback(this, user));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(UiError error) {

    }
}
