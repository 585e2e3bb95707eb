/*
 * Turns the menu list returned after a user edit into the saved authority list, then announces the
 * edited user and closes the screen; failures go to the error handler.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.event.UserEditedEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class UserMenuResponse implements ResponseListener {

    final EditUserActivity activity;

    UserMenuResponse(EditUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            try {
                // Each element's MENU_ITEM_DESC is collected in order, e.g.
                // [{"MENU_ITEM_DESC":"A"},{"MENU_ITEM_DESC":"B"}] saves ["A","B"]; an empty array
                // saves an empty list.
                JSONArray arr = new JSONArray(responseData.data);
                ArrayList<String> initialList = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsonObject = arr.getJSONObject(i);
                    String authority = jsonObject.getString("MENU_ITEM_DESC");
                    initialList.add(authority);
                }

                AppSettings.getInstance().saveAuthorities(activity, initialList);

                // The user is posted with index 2 before UserEditedEvent, and both go out before
                // finish().
                IndexedUserWrapper indexedUser = new IndexedUserWrapper();
                indexedUser.user = activity.user;
                indexedUser.index = 2;
                EventBus.getDefault().post(indexedUser);

                activity.toast("修改成功");

                EventBus.getDefault().post(new UserEditedEvent());

                activity.finish();
            } catch (JSONException e) {
                // A parse error skips saving, events and finish(), leaving the screen open with no
                // toast.
                e.printStackTrace();
            }

        } else {
            activity.onErrorResult(responseData.errorCode);
        }
    }
}
