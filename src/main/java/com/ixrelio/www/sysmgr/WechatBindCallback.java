/*
 * Completes binding a WeChat account after the server replies, for the edit-info screen. The
 * progress view is closed on both the response and error paths. On success, the weixinId from the
 * auth info is stored on the user, the version string is bumped and saved, the WeChat label is
 * marked as bound, and the user is posted with index 2. A false Result passes MSG_CODE to the
 * activity's error handler.
 */
package com.ixrelio.www.sysmgr;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;
import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.wxapi.AuthUserInfo;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class WechatBindCallback extends VolleyResponseHandler {
    final EditInfoActivity activity;
    final StoneUser user;
    final AuthUserInfo authInfo;
    WechatBindCallback(EditInfoActivity activity, Context context, StoneUser user,
                       AuthUserInfo authInfo) {
        // Unlike the QQ and portrait callbacks, this one passes a context to the base handler.
        super(context);
        this.activity = activity;
        this.user = user;
        this.authInfo = authInfo;
    }

    @Override
    public void onResponse(String response) {
        activity.dismissProgressView();
        try
        {
            JSONObject result = new JSONObject(response);
            boolean succUpdate = result.getBoolean("Result");
            if (succUpdate) {
                user.setWxCode(authInfo.weixinId);
                // Same string version bump as the QQ path, so "7" becomes "8"; a non-numeric value
                // throws NumberFormatException.
                int curVersion = Integer.valueOf( user.getVersion() );
                user.setVersion("" + (curVersion + 1));
                user.save();
                activity.toast("绑定成功");
                activity.weChatBindView.setText("已绑定");
                activity.weChatBindView.setTextColor(activity.getResources()
                        .getColor(R.color.theme_safety_color_60));
                IndexedUserWrapper wrapper = new IndexedUserWrapper();
                wrapper.user = user;
                wrapper.index = 2;
                EventBus.getDefault().post(wrapper);
            } else {
                String msgCode = result.getString("MSG_CODE");
                activity.onErrorResult(msgCode);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void errorMessage(ErrorResult error) {
        activity.dismissProgressView();
    }
}
