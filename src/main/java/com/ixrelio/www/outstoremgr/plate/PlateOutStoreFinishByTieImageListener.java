package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

/**
 * Opens the tie's own image URL full screen, with the API host prefix.
 */
class PlateOutStoreFinishByTieImageListener implements View.OnClickListener {

	final PlateOutStoreFinishByTieActivity activity;

	PlateOutStoreFinishByTieImageListener(PlateOutStoreFinishByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ImageBrowserBuilder().setHeader("http://appapi.example").setUrl(activity.tieList.getUrl()).build().show(activity.getSupportFragmentManager(), "imageBrowser");
	}

}
