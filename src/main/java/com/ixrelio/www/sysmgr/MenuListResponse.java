/*
 * Handles the reply carrying the menu list. On success it parses the content as a JSON array,
 * collects each element's MENU_ITEM_DESC string in order, saves that list through AppSettings and
 * posts an AuthorityUpdateEvent so subscribers can reload. Failures go to the activity's error
 * handler.
 */
package com.ixrelio.www.sysmgr;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.event.AuthorityUpdateEvent;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class MenuListResponse implements ResponseListener {
    private final AuthorityActivity activity;

    MenuListResponse(final AuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {

            try {
                final JSONArray menuArray = new JSONArray(responseData.content);
                final ArrayList<String> authorities = new ArrayList<>();
                for (int i = 0; i < menuArray.length(); i++) {
                    // An element without MENU_ITEM_DESC throws JSONException, which skips both the
                    // save and the event. Example: [{"MENU_ITEM_DESC":"a"},{"MENU_ITEM_DESC":"b"}]
                    // yields ["a","b"], and an empty array saves an empty list and still posts.
                    authorities.add(menuArray.getJSONObject(i).getString("MENU_ITEM_DESC"));
                }
                AppSettings.getInstance().saveAuthorities(activity, authorities);
                EventBus.getDefault().post(new AuthorityUpdateEvent());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            activity.onErrorResult(responseData.errorCode);
        }
    }
}
