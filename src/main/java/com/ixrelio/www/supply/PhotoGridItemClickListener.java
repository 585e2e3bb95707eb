/*
 * Handles taps on the photo grid of the add screen. A tap on the slot after the last image, or any
 * tap when there are no images, asks for storage and camera permissions. A tap on an existing
 * image opens a browser over all local images, starting at the tapped one, with a delete listener
 * attached.
 */
package com.ixrelio.www.supply;

import android.view.View;
import android.widget.AdapterView;

import com.zhy.m.permission.MPermissions;

import dortevo.framework.dialog.ImageBrowser;
import dortevo.framework.dialog.ImageBrowserBuilder;

class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
	
	final AddSupplyOrPurchaseActivity activity;
	

	PhotoGridItemClickListener(AddSupplyOrPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Example: with 3 images, positions 0 to 2 open the browser and position 3 requests
		// permissions.
		if( position==activity.images.size() || activity.images.size()==0 ) {
			MPermissions.requestPermissions(activity, 60, "android.permission.READ_EXTERNAL_STORAGE",
					"android.permission.CAMERA");
		} else {
			ImageBrowser browser = new ImageBrowserBuilder()
					.setMode(-3)
					.setCurrentUrl(activity.images.get(position))
					.setUrls(activity.images)
					.setLocal(true)
					.build();
			browser.setOnImageDeleteListener(new DeleteDialogListener(this));
			browser.show(activity.getSupportFragmentManager(), "imageBrowser");
		}
	}
}
