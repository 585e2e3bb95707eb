/*
 * Handles the user search response. On success each entry becomes a StoneUser, which is saved and
 * appended to the activity's list unless it is the system account or the signed-in user; the
 * adapter is then refreshed and the page size reported. On failure the server's MSG_CODE goes to
 * onErrorResult.
 */
package com.ixrelio.www.activity;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.PreferencesHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AddContactSearchListener extends VolleyResponseHandler {

    final AddContactActivity activity;

    AddContactSearchListener(AddContactActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object=new JSONObject(response);
            //当前用户的usercode
            String usercode= PreferencesHelper.getInstance().getUserCode(activity.getApplicationContext());
            JSONArray jsonArray=object.getJSONObject("Data").getJSONArray("Value");
            if(object.getBoolean("Result")) {
                // size counts the raw entries, including skipped ones. With 20 entries, one of
                // them the signed-in user, 19 are added but onPageLoaded still receives 20.
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jobject = jsonArray.getJSONObject(i);
                    StoneUser contact = StoneUser.Builder.build(jobject);
                    //当前用户不再显示
                    if (!contact.getEmUid().equals(activity.getResources().getString(R.string.sys_emuid))
                            && !contact.getUserCode().equals(usercode)) {
                        contact.save();
                        activity.items.add(contact);
                    }
                }
                activity.adapter.notifyDataSetChanged(activity.items);
                activity.onPageLoaded(size);
            }else{
                //提示错误
                activity.onErrorResult(object.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            // A malformed response is only logged, and neither the list nor the page state is
            // updated.
            e.printStackTrace();
        }
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        // On a network error a fixed count of 20 goes to onPageLoaded instead of a result size.
        activity.onPageLoaded(20);
    }
}
