/*
 * Click listener that opens an image browser dialog on the activity's current imageUrl with a
 * fixed host header, using the url given at construction as the thumbnail, and shows it through
 * the support fragment manager under the tag imageBrowser.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

class PlateOutStoreFinishByTieBrowseListener implements View.OnClickListener {

	final PlateOutStoreFinishByTieActivity activity;
	final String url;

	PlateOutStoreFinishByTieBrowseListener(PlateOutStoreFinishByTieActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		new ImageBrowserBuilder().setHeader("http://appapi.example").setUrl(activity.imageUrl).setThumbUrl(url).build()
				.show(activity.getSupportFragmentManager(), "imageBrowser");
	}

}
