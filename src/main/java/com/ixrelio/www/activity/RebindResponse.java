/*
 * Handles the phone rebind reply. On success it stores the new phone on the current user, bumps
 * the user's version and saves it, posts the user on EventBus with index 2, and closes the screen.
 * Two known code errors get their own toasts.
 */
package com.ixrelio.www.activity;

import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.model.StoneUser;

import de.greenrobot.event.EventBus;
import dortevo.framework.net.ResponseListener;
import dortevo.framework.net.ResponseData;

class RebindResponse implements ResponseListener {
    final String phone;
    final ReBindPhoneActivity activity;

    RebindResponse(ReBindPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            activity.toast("绑定成功");
            StoneUser user = activity.getCurrentLoginUser();
            user.setUserPhone(phone);
            user.increasVersion();
            user.save();
            IndexedUserWrapper wrapper = new IndexedUserWrapper();
            wrapper.index = 2;
            wrapper.user = user;
            EventBus.getDefault().post(wrapper);
            activity.finish();
        } else if (data.errorCode.equals("INVALID")) {
            activity.toast("验证码错误");
        } else if (data.errorCode.equals("TIME_OUT")) {
            activity.toast("验证码超时，请重新获取");
        } else {
            activity.onErrorResult(data.errorCode);
        }
    }
}
