/*
 * Parses a warning reply, a JSON array of items, into StoneWarningValue entries that are appended
 * to the activity's warningValues. The warning dialog is shown when that list is non-empty. A
 * failed reply goes to onErrorResult instead.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneWarningValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class BlockOutStoreListDetailWarningCallback implements ResponseListener
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailWarningCallback(BlockOutStoreListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseData value)
	{
		if(value.success)
		{
			try
			{
				// Every element must have ITEM_CODE, ITEM_NAME, ITEM_PRO and a numeric SURPLUS. A
				// missing key throws JSONException, which stops the loop and skips the dialog
				// check, but entries already added stay in the list.
				JSONArray array = new JSONArray(value.data);
				for(int i = 0; i < array.length(); i ++)
				{
					JSONObject object = array.getJSONObject(i);
					String code = object.getString("ITEM_CODE");
            		String name = object.getString("ITEM_NAME");
            		String pro = object.getString("ITEM_PRO");
            		double surplus = object.getDouble("SURPLUS");
            		StoneWarningValue warningValue = new StoneWarningValue(code, name, pro, surplus);
                	activity.warningValues.add(warningValue);
				}
				// The size check covers the whole list, and the list is not cleared here, so
				// entries left from an earlier reply also trigger the dialog.
				if(activity.warningValues.size() > 0)
					activity.showWarningDialog();
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}
		else
			activity.onErrorResult(value.message);
	}
}
