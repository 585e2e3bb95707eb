/*
 * Opens NewsActivity for one tutorial video, passing the entries at a fixed index of the
 * activity's videoUrls and videoTitles arrays as the URL and TITLE extras.
 */
package com.ixrelio.www.settings;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.activity.NewsActivity;

class NewsLinkClickListener implements android.view.View.OnClickListener {
	final SettingsHelpActivity activity;
	/**
	 * Fixed when the listener is created and used as the index into both video arrays, so it must
	 * be valid for each of them.
	 */
	final int position;
	NewsLinkClickListener(SettingsHelpActivity activity,int position){
		this.activity=activity;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		Intent viewTutorialIntent=new Intent(activity,NewsActivity.class);
		viewTutorialIntent.putExtra("URL",activity.videoUrls[position]);
		viewTutorialIntent.putExtra("TITLE",activity.videoTitles[position]);
		activity.startActivity(viewTutorialIntent);
	}

}
