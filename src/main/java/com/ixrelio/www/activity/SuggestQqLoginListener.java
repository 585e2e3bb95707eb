/*
 * Receives the QQ user-info reply and builds an AuthUserInfo from it, using the openId given at
 * construction. It then asks the server whether that openId already has an account, handing the
 * answer to the register listener.
 */
package com.ixrelio.www.activity;

import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.wxapi.AuthUserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.util.AppLog;

class SuggestQqLoginListener
        implements IUiListener {

    final SuggestUserLoginActivity activity;

    final String openId;

    SuggestQqLoginListener(SuggestUserLoginActivity activity, String openId) {

        this.activity = activity;

        this.openId = openId;
    }

    @Override
    public void onComplete(Object response) {

        JSONObject jsonResponse = (JSONObject) response;

        AppLog.log(response.toString());

        try {
            String name = jsonResponse.getString("nickname");

            String picPath = jsonResponse.getString("figureurl_qq_2");

            String gender = jsonResponse.getString("gender");

            // Only the male string gives 0; any other gender, including an empty one, gives 1.
            int sex = (gender.equals("男") ? 0 : 1);

            String province = jsonResponse.getString("province");

            String city = jsonResponse.getString("city");

            AuthUserInfo info = new AuthUserInfo(name, sex, province, city, "", picPath);

            info.platform = "QQ";

            info.openId = openId;

            ServerApi.getInstance().existQqOpenIdAndLogin(openId, new SuggestQqRegisterResponseListener(this, info));

        } catch (JSONException e) {
            // A missing field throws here, so no server call is made and nothing is shown to the
            // user.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

}
