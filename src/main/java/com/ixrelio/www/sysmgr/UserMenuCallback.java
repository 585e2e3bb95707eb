package com.ixrelio.www.sysmgr;

import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.event.AuthorityUpdateEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * Menu items of the user who edited their own account: they are saved as the login user's
 * authorities, as in MenuListResponse, and the screen closes.
 */
class UserMenuCallback implements ResponseListener {
    final EditUserActivity activity;

    UserMenuCallback(EditUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            try {
                JSONArray menuArray = new JSONArray(responseData.data);
                ArrayList<String> authorities = new ArrayList<>();
                for (int i = 0; i < menuArray.length(); i++) {
                    authorities.add(menuArray.getJSONObject(i).getString("MENU_ITEM_DESC"));
                }
                AppSettings.getInstance().saveAuthorities(activity, authorities);
                EventBus.getDefault().post(new AuthorityUpdateEvent());
                activity.toast("修改成功");
                activity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.onErrorResult(responseData.errorCode);
        }
    }
}
