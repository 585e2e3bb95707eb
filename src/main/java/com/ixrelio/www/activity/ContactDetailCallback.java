/*
 * Handles the server reply for one contact's details. It parses the JSON envelope, replaces the
 * activity's contact with the object decoded from Data, and stores it locally. It then posts it on
 * the EventBus as an update with type 2.
 */
package com.ixrelio.www.activity;

import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.event.NewContactWrapper;
import com.ixrelio.www.utils.GsonHolder;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class ContactDetailCallback extends VolleyResponseHandler {
	final ContactEditActivity activity;
	ContactDetailCallback(ContactEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// Dismissed before parsing, so the progress view closes whether parsing succeeds or
		// throws.
		activity.dismissProgressView();
		try {
			JSONObject object = new JSONObject(response);
			
			// When Result is false, nothing changes and no message appears. A missing Result or
			// Data key throws JSONException and reaches the toast below.
			if (object.getBoolean("Result")) {
				String dataJson = object.getString("Data");
				activity.contact = GsonHolder.getGson()
						.fromJson(dataJson, StoneNewContact.class);
				
				activity.updateLocalContact(activity.contact);
				NewContactWrapper wrapper = new NewContactWrapper();
				wrapper.type = 2;
				wrapper.contact = activity.contact;
				EventBus.getDefault().post(wrapper);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.toast("服务器异常");
		}
	}

	@Override
	public void errorMessage(ErrorResult errorMessage) {
		activity.dismissProgressView();
		activity.toast("网络异常，请检查网络");
	}
}
