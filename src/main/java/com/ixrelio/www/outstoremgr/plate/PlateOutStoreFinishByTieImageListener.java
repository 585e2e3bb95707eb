package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

/**
 * Opens the tie's image full screen (its own, else the material's, as the thumbnail shows), with
 * the API host prefix.
 */
class PlateOutStoreFinishByTieImageListener implements View.OnClickListener {

	final PlateOutStoreFinishByTieActivity activity;

	PlateOutStoreFinishByTieImageListener(PlateOutStoreFinishByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ImageBrowserBuilder().setHeader("http://appapi.example").setUrl(activity.imageUrl).build().show(activity.getSupportFragmentManager(), "imageBrowser");
	}

}
