/*
 * Handles the company-info reply for NewsActivity. If the reply's Result flag is true, its Data is
 * unpacked into a StoneCompany, whose main business and logo become the activity's share summary
 * and image. A false flag or a transport error hides the share button instead.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.contentobj.StoneCompany;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.utils.GsonHolder;

import org.json.JSONException;
import org.json.JSONObject;

class CompanyInfoCallback extends VolleyResponseHandler {
    final NewsActivity activity;

    CompanyInfoCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        activity.shareButton.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jo = new JSONObject(result);
            boolean success = jo.getBoolean("Result");
            if (success) {
                // Data is read as text and handed to Gson, so the activity's company, summary and
                // logoUrl are only set on this path.
                result = jo.getString("Data");
                activity.company = GsonHolder.getGson().fromJson(result, StoneCompany.class);
                activity.summary = activity.company.getMainBusiness();
                activity.logoUrl = activity.company.getLogo();
            } else {
                activity.shareButton.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
