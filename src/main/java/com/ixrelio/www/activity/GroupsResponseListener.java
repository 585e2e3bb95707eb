/*
 * On a successful reply it replaces the stored group list: it deletes every stored header, parses
 * and saves each group, then reloads all groups from storage and hands them to the adapter. A
 * failed reply is ignored.
 */
package com.ixrelio.www.activity;

import com.activeandroid.query.Delete;
import com.ixrelio.contentobj.HxGroupHeader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class GroupsResponseListener implements ResponseListener {
	final GroupsActivity activity;
	 GroupsResponseListener(GroupsActivity groupsactivity) {
	 activity = groupsactivity;
	 }

	 @Override
	 public void onResponse(ResponseData responsedata) {
	 if (responsedata.success) {
	 try {
	 JSONArray jsonarray = new JSONArray(responsedata.content);
	 (new Delete()).from(HxGroupHeader.class).execute();
	 activity.groups.clear();
	 for(int i=0;i<jsonarray.length();i++)
	 {
		 JSONObject obj = jsonarray.getJSONObject(i);
		 HxGroupHeader header = new HxGroupHeader(obj);
		 header.save();
		 activity.groups.add(header);
	 }
	 // The list built in the loop is replaced by a fresh read from storage, so the adapter
	 // receives exactly what HxGroupHeader.getAllGroups returns.
	 activity.groups = HxGroupHeader.getAllGroups();
	 activity.groupAdapter.notifyDataSetChanged(activity.groups);
	
	 } catch (JSONException jsonexception) {
	 jsonexception.printStackTrace();
	 }
	 }
	 }
}
