/*
 * Reuses the contact picker to invite friends, marking users returned by the server's user list as
 * existing members so they cannot be picked again. The hook sets the screen texts and starts the
 * request, and the response adds each user's EM uid to exitingMembers before refreshing the list.
 * save() refuses an empty selection before delegating to the base result.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;
import android.widget.TextView;

import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

public class InviteContactsActivity extends BasePickContactsActivity{
    @Override
    protected void getExitingMembers() {
        ((TextView) findViewById(2131624652)).setText("邀请");
        ((TextView) findViewById(2131624725)).setText("邀请好友加入公司");
        showProgressView();
        ServerApi.getInstance().getUsers(new ResponseListener() {
            @Override
            public void onResponse(ResponseData response) {
                dismissProgressView();
                if(response.success){
                    try {
                        // Expects a JSON object whose "Value" array holds user objects; a
                        // malformed response is printed and leaves the list unchanged.
                        JSONArray array = new JSONObject(response.data).getJSONArray("Value");
                        for (int i = 0; i < array.length(); i++) {
                            StoneUser user = StoneUser.Builder.build(array.getJSONObject(i));
                            exitingMembers.add(user.getEmUid());
                        }
                        // Rebinding the rows applies the locked, checked state to the newly added
                        // members.
                        contactAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void save(View view) {
        // If nothing new is selected, the user gets a toast and the screen stays open with no
        // result set.
        if(getToBeAddMembers().size() == 0){
            toast("请至少选择一个好友进行邀请");
            return;
        }else{
            super.save(view);
        }
    }

}
