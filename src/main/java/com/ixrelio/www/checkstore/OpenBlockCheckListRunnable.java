/*
 * Ends the block check search state by hiding the loading views, restoring the default loading
 * text and re-enabling search. It then opens the block check detail screen with the found check
 * list under the block_check_list_data extra.
 */
package com.ixrelio.www.checkstore;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.StoneBlockCheckList;

class OpenBlockCheckListRunnable implements Runnable {
	final BlockCheckActivity activity;
	final StoneBlockCheckList blockCheckList;

	OpenBlockCheckListRunnable(BlockCheckActivity activity,
			StoneBlockCheckList checkList) {
		this.activity = activity;
		this.blockCheckList = checkList;
	}

	@Override
	public void run() {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.loadingText.setVisibility(View.GONE);
		activity.loadingText.setText("查找库存中，请稍等...");
		activity.searchButton.setEnabled(true);

		Intent intent = new Intent(activity,
				BlockCheckListDetailActivity.class);
		intent.putExtra("block_check_list_data", blockCheckList);
		activity.startActivity(intent);
	}
}
