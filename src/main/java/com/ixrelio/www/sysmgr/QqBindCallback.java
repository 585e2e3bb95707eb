/*
 * Completes binding a QQ account to the logged-in user once the server replies. On success, the
 * open id from the parent login listener is stored on the user, the user's version string is
 * incremented and saved, the activity's QQ label is marked as bound, and the user is posted on the
 * event bus with index 2. On failure, the repeated-binding code gets its own toast and every other
 * code goes to the activity's error handler.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;
import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.model.StoneUser;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class QqBindCallback extends VolleyResponseHandler {

    final QqLoginListener parent;
    final StoneUser user;

    QqBindCallback(QqLoginListener parent, StoneUser user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void errorMessage(ErrorResult error) {
        parent.activity.toast("网络连接失败，请检查网络");
    }

    @Override
    public void onResponse(String response) {
        parent.activity.dismissProgressView();
        try
        {
            JSONObject result = new JSONObject(response);
            boolean succUpdate = result.getBoolean("Result");
            if (succUpdate) {
                user.setQQOpenId(parent.openId);
                // The version is a decimal string bumped by one, so "4" becomes "5";
                // Integer.valueOf throws NumberFormatException on a non-numeric value.
                int curVersion = Integer.valueOf( user.getVersion() );
                user.setVersion("" + (curVersion + 1));
                user.save();
                parent.activity.toast("绑定成功");
                parent.activity.qqBindView.setText("已绑定");
                parent.activity.qqBindView.setTextColor(parent.activity.getResources()
                        .getColor(R.color.theme_safety_color_60));
                IndexedUserWrapper wrapper = new IndexedUserWrapper();
                wrapper.user = user;
                wrapper.index = 2;
                EventBus.getDefault().post(wrapper);
            } else {
                String msgCode = result.getString("MSG_CODE");
                if (msgCode.equals("REPETITIVE_ATTACH")) {
                    parent.activity.toast("该QQ已经绑定其他用户,请先解绑后再绑定");
                } else {
                    parent.activity.onErrorResult(msgCode);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
