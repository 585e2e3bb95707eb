/*
 * Handles the user-info reply. On success, it saves the user under the key that was requested and
 * posts the user on EventBus in an IndexedUserWrapper with index 2; a failed reply is dropped
 * without an event.
 */
package com.ixrelio.www.webkit;

import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.DataSync;

import de.greenrobot.event.EventBus;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class UserInfoResponseListener implements ResponseListener {
		final LoadUserInfoTask task;
		final String key;
		UserInfoResponseListener(LoadUserInfoTask task,String key) {
			this.task = task;
			this.key = key;
		}
		@Override
		public void onResponse(ResponseData rd) {
			if(rd.success) {
				StoneUser user = DataSync.getInstance().saveUser(task.jsInteraction.context, rd.data, key);
				IndexedUserWrapper wrapper = new IndexedUserWrapper();
				wrapper.user = user;
				wrapper.index = 2;
				EventBus.getDefault().post(wrapper);
			}
		}
	}
