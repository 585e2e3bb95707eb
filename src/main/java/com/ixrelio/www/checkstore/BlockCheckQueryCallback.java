/*
 * Handles the result of a block check query for the owning activity. On success it saves the
 * returned check list, shows it, and posts a "block_check" label on the default event bus. On
 * failure it leaves the loading state and re-enables search.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

import com.ixrelio.contentobj.StoneBlockCheckList;
import com.ixrelio.www.event.LabelWrapper;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import de.greenrobot.event.EventBus;

class BlockCheckQueryCallback extends ObjectResultHandler<StoneBlockCheckList> {
	final BlockCheckActivity activity;

	BlockCheckQueryCallback(BlockCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult<StoneBlockCheckList> result) {
		// 5596791 marks a successful request
		if (result.errorCode == 5596791) {
			StoneBlockCheckList checkList = result.getData();
			checkList.save();
			this.activity.showCheckResult(checkList);
			EventBus.getDefault().post(new LabelWrapper("block_check"));
		} else {
			this.activity.loadingLayout.setVisibility(View.GONE);
			this.activity.loadingText.setVisibility(View.GONE);
			this.activity.loadingText.setText("查找库存中，请稍等...");
			this.activity.searchButton.setEnabled(true);
			String error = result.errorMsg;
			// The NO_INV code gets its own toast asking the user to pick other check conditions.
			// Any other message goes to the activity's shared error handler.
			if (error.equals("NO_INV")) {
				this.activity.toast("找不到相对应的库存，请重新选择盘点条件！");
			} else {
				this.activity.onErrorResult(error);
			}
		}
	}
}
