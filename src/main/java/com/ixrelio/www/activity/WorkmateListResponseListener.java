/*
 * Turns the staff-list reply into chat contacts for WorkmateListFragment. Each entry of the body's
 * Value array is built into a StoneUser, then copied into a User keyed by its em uid, with nick
 * and avatar. Each User gets a sort header and is appended to the fragment's contactList, unless
 * its user code is the logged-in user's. The adapter then receives the list and refreshes;
 * failures go to the hosting activity's onErrorResult.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ContactUtils;
import com.ixrelio.www.utils.PreferencesHelper;
import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WorkmateListResponseListener implements ResponseListener {

    final WorkmateListFragment activity;

    /**
     * 职工信息
     */
    WorkmateListResponseListener(WorkmateListFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        // The empty view is hidden on every reply, whether it succeeded or not.
        activity.emptyView.setVisibility(View.GONE);
        if (responseData.success) {
            try {
                StoneUser user;
                User user2;
                JSONObject o = new JSONObject(responseData.body);
                JSONArray array = o.getJSONArray("Value");
                // The logged-in user's code is read once. Each entry is compared against it, so
                // the current user is left out of their own list.
                String self = PreferencesHelper.getInstance().getUserCode(activity.getActivity());
                for (int i = 0; i < array.length(); i++) {
                    user = StoneUser.Builder.build(array.getJSONObject(i));
                    user2 = new User(user.getEmUid());
                    user2.setNick(user.getNick());
                    user2.setAvatar(user.getUserImageUrl());
                    ContactUtils.assignSortHeader(user2);
                    // The sort header is assigned before this check, so every entry gets one even
                    // if it is then skipped.
                    if (!self.equals(user.getUserCode())) {
                        activity.contactList.add(user2);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.contactAdapter.setDatas(activity.contactList);
            activity.contactAdapter.notifyDataSetChanged();
        } else {
            activity.getBasicActivity().onErrorResult(responseData.error);
        }
    }
}
