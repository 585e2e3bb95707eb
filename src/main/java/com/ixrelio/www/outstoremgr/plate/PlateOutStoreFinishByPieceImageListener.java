package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

/**
 * Opens this piece's image full screen (its own, else the material's, as the thumbnail shows), with
 * the API host prefixed to its relative URL.
 */
class PlateOutStoreFinishByPieceImageListener implements View.OnClickListener {

	final PlateOutStoreFinishByPieceActivity activity;

	PlateOutStoreFinishByPieceImageListener(PlateOutStoreFinishByPieceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ImageBrowserBuilder().setHeader("http://appapi.example").setUrl(activity.imageUrl).build().show(activity.getSupportFragmentManager(), "imageBrowser");
	}

}
