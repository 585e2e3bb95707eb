package com.ixrelio.www.outstoremgr.block;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

/*查看大图*/
class OutStoreImageClickListener implements View.OnClickListener {
	/**
	 * Opens the image that the logo shows (the line's own, else the material's) full screen; the
	 * header host is put before the image path.
	 */
	OutStoreImageClickListener(final BlockOutStoreFinishActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreFinishActivity activity;

	@Override
	public void onClick(View v) {
		new ImageBrowserBuilder()
				.setHeader("http://api.backend.example")
				.setUrl(activity.logoUrl)
				.build()
				.show(activity.getSupportFragmentManager(), "imageBrowser");

	}
}
