/*
 * Handles the server's reply to a count update sent from the edit dialog. On a true Result flag it
 * shows the new count and recolours the count and status views against the original total. It then
 * writes the remark, the count and a raised version into the stored item and saves it. A false
 * flag sends MSG_CODE to the activity's error handler, and JSON that fails to parse is only
 * logged.
 */
package com.ixrelio.www.checkstore;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

import org.json.JSONException;
import org.json.JSONObject;

class ItemCheckSubmitCallback extends VolleyResponseHandler {
	final ItemCheckSubmitListener submitter;
	final int newCount;

	ItemCheckSubmitCallback(ItemCheckSubmitListener submitter,
							Context context, int newCount) {
		super(context);
		this.submitter = submitter;
		this.newCount = newCount;
	}

	@Override
	public void onResponse(String successBody) {
		this.submitter.activity.dismissProgressView();
		// The progress view is dismissed before parsing, so it closes even when the body is not
		// valid JSON.
		handleResult(successBody);
	}

	protected void handleResult(String successBody) {
		try {
			JSONObject resultWrapper = new JSONObject(successBody);
			if (resultWrapper.getBoolean("Result")) {
				submitter.countView.setText(newCount + "");

				int green = submitter.activity.getResources()
						.getColor(R.color.green);
				// Example: original 5 and new 3 gives a shortage shown in red.
				submitter.diffView.setText(newCount == submitter.originalCount ? "正常"
						: (newCount > submitter.originalCount ? "盘盈" : "盘亏"));
				submitter.diffView.setTextColor(newCount == submitter.originalCount ? green
						: (newCount > submitter.originalCount ? 0xffff00ff : 0xffff0000));
				submitter.countView.setTextColor(newCount == submitter.originalCount ? green
						: (newCount > submitter.originalCount ? 0xffff00ff : 0xffff0000));
				// The item is found by the position set on the submitter when the dialog opened,
				// so the items list must not have shifted since.
				submitter.activity.items.get(submitter.position).setRemark(
						submitter.remarkInput.getText().toString());
				submitter.activity.items.get(submitter.position).setCheckNum(
						newCount);
				submitter.activity.items.get(submitter.position)
						.increaseVersion();
				submitter.activity.items.get(submitter.position).save();
			} else {
				String errorCode = resultWrapper.getString("MSG_CODE");
				submitter.activity.onErrorResult(errorCode);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorMessage(ErrorResult errorResult) {
		this.submitter.activity.dismissProgressView();
	}
}
