/*
 * Handles the reply to adding a sub-account and always dismisses the progress view first. Success
 * clears the form, switches the host to its account tab and broadcasts the new user. Failure turns
 * verification-code errors into toasts and passes any other code to the activity.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.sysmgr.AccountActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class AddAccountSubmitResponseListener implements ResponseListener {
    final AddAccountFragment fragment;

    AddAccountSubmitResponseListener(AddAccountFragment addAccountFragment) {
        this.fragment = addAccountFragment;
    }

    public void onResponse(ResponseData response) {
        this.fragment.getBasicActivity().dismissProgressView();
        if (response.success) {
            this.fragment.showToast("添加子账户成功");
            this.fragment.clearForm();
            ((AccountActivity) this.fragment.getActivity()).selectAccountTab();
            try {
                // If the data is not valid JSON, the add has already been reported and the form
                // cleared; only the event is skipped.
                StoneUser user = StoneUser.Builder.build(new JSONObject(response.data));
                IndexedUserWrapper event = new IndexedUserWrapper();
                // The event carries index 1 with the parsed user and goes out on the default
                // EventBus.
                event.index = 1;
                event.user = user;
                EventBus.getDefault().post(event);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        // For example, "INVALID" gives the wrong-code toast, "TIME_OUT" the expired-code toast,
        // and any other code goes to onErrorResult.
        String errorCode = response.error;
        if (errorCode.equals("INVALID")) {
            this.fragment.showToast("验证码错误");
        } else if (errorCode.equals("TIME_OUT")) {
            this.fragment.showToast("验证码超时，请重新获取");
        } else {
            ((BasicActivity) this.fragment.getActivity()).onErrorResult(errorCode);
        }
    }
}
