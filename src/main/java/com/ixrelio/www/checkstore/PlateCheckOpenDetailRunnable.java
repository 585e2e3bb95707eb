/*
 * Returns the plate-check screen to its idle state by re-enabling submit and hiding and resetting
 * the loading views. It then opens PlateCheckListDetailActivity with the check passed as the
 * plate_check_list_data extra.
 */
package com.ixrelio.www.checkstore;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.StonePlateCheckList;

class PlateCheckOpenDetailRunnable implements Runnable {
	final PlateCheckActivity activity;
	final StonePlateCheckList list;
	PlateCheckOpenDetailRunnable(PlateCheckActivity context,StonePlateCheckList list){
		activity = context;
		this.list = list;
	}
	@Override
	public void run() {
		activity.submitButton.setEnabled(true);
		activity.loadingView.setVisibility(View.GONE);
		activity.loadingText.setVisibility(View.GONE);
		activity.loadingText.setText("查找库存中，请稍等...");
		Intent intent = new Intent(activity,PlateCheckListDetailActivity.class);
		// Passing the object as an extra requires StonePlateCheckList to be Serializable or
		// Parcelable.
		intent.putExtra("plate_check_list_data",this.list);
		activity.startActivity(intent);
	}
}
