/*
 * Handles the server reply to a quantity update sent by CheckNumConfirmListener, reading the row
 * views, book number and position from that listener. On a true Result it shows the new count,
 * labels and colours it against the book number, and stores the remark, the count and a raised
 * version on the cached row before saving it. Otherwise the reply's MSG_CODE goes to the
 * activity's error handling.
 */
package com.ixrelio.www.checkstore;

import android.content.Context;
import android.graphics.Color;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class CheckNumSubmitCallback extends VolleyResponseHandler{
	final CheckNumConfirmListener parent;
	final int newCount;
	CheckNumSubmitCallback(CheckNumConfirmListener parent, Context context, int count){
		super(context);
		this.parent = parent;
		this.newCount = count;
	}

	@Override
	public void onResponse(String response) {
		parent.activity.dismissProgressView();
		applyResult(response);
	}

	protected void applyResult(String response) {
		try {
			JSONObject json = new JSONObject(response);
			boolean res = json.getBoolean("Result");
			if (res) {
				parent.numberView.setText("" + this.newCount);
				int normalColor = parent.activity.getResources().getColor(2131558557);
				// Example with book number 10: a count of 10 reads 正常 (normal) in the normal
				// colour, 12 reads 盘盈 (surplus) in magenta, and 8 reads 盘亏 (shortage) in red.
				parent.diffView.setText(this.newCount == parent.bookNum ? "正常" : (this.newCount > parent.bookNum ? "盘盈" : "盘亏"));
				parent.diffView.setTextColor(this.newCount == parent.bookNum ? normalColor : (this.newCount > parent.bookNum ? Color.MAGENTA : Color.RED));
				parent.numberView.setTextColor(this.newCount == parent.bookNum ? normalColor : (this.newCount > parent.bookNum ? Color.MAGENTA : Color.RED));

				parent.activity.items.get(parent.position).setRemark(parent.remarkInput.getText().toString());
				parent.activity.items.get(parent.position).setCheckNum(this.newCount);
				// The next update of this row then sends a version one higher than the one just
				// used.
				parent.activity.items.get(parent.position).increaseVersion();
				parent.activity.items.get(parent.position).save();

			} else {
				parent.activity.onErrorResult(json.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			// A reply that is not valid JSON, or lacks these keys, is only logged; the views and
			// row stay unchanged.
			e.printStackTrace();
		}
	}

	@Override
	public void errorMessage(ErrorResult result) {
        // On a network error only the progress view is hidden; the dialog is already closed and
        // the row keeps its old count.
        parent.activity.dismissProgressView();
    }
}
