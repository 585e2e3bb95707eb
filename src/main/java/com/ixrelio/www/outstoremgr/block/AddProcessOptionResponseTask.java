/*
 * Turns a JSON process-option reply into a ProcessOptionWrapper, posts it on the default EventBus,
 * then hides the progress view and closes the activity.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.ProccessOptionResponseInfo;
import com.ixrelio.www.event.ProcessOptionWrapper;
import com.ixrelio.www.utils.GsonHolder;

import de.greenrobot.event.EventBus;

class AddProcessOptionResponseTask implements Runnable
{
	final AddProccessOptionActivity activity;
	final String json;
	final boolean success;
	
	AddProcessOptionResponseTask(AddProccessOptionActivity activity, String json, boolean success)
	{
		this.activity = activity;
		this.json = json;
		this.success = success;
	}

	@Override
	public void run()
	{
		ProccessOptionResponseInfo.ProcessOptionData optionData = GsonHolder.getGson().fromJson(json, ProccessOptionResponseInfo.ProcessOptionData.class);
		ProcessOptionWrapper wrapper = new ProcessOptionWrapper();
		// The success flag sets editable, and its opposite sets deletable, so exactly one of the
		// two flags is true.
		wrapper.editable = success;
		wrapper.deletable = !success;
		wrapper.optionData = optionData;
		// Posting happens before finish(), so the wrapper is sent even though the activity closes
		// right after.
		EventBus.getDefault().post(wrapper);
		activity.dismissProgressView();
		activity.finish();
	}
}
