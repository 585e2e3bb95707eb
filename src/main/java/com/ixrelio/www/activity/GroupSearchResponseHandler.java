/*
 * Parses one page of group search results. When Result is true it appends each group in Data.Value
 * to the activity's items, refreshes the adapter and passes the page's count to onPageLoaded;
 * otherwise it reports MSG_CODE as an error.
 */
package com.ixrelio.www.activity;

import android.content.Context;

import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GroupSearchResponseHandler extends VolleyResponseHandler {
	final GroupSearchActivity activity;
	GroupSearchResponseHandler(GroupSearchActivity groupsearchactivity,
			Context context) {
		super(context);
		activity = groupsearchactivity;
	}

	@Override
	public void onResponse(String s) {
		try {
			JSONObject jsonobject = new JSONObject(s);
			if (jsonobject.getBoolean("Result")) {
				JSONArray jsonarray = jsonobject.getJSONObject("Data")
						.getJSONArray("Value");
				int i = jsonarray.length();
				int j = 0;
				while (j < i) {
					activity.items.add(new HxGroupHeader(jsonarray
							.getJSONObject(j)));
					j++;
				}
				activity.adapter.notifyDataSetChanged(activity.items);
				activity.onPageLoaded(i);
			} else {
				activity.onErrorResult(jsonobject.getString("MSG_CODE"));
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}

	}

	@Override
	public void errorMessage(ErrorResult errorresult) {
		// A request error reports a loaded count of 20.
		activity.onPageLoaded(20);
	}
}
