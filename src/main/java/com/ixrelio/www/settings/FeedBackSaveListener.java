/*
 * Forwards a click on the attached view to FeedBackActivity.save(), keeping no state of its own.
 */
package com.ixrelio.www.settings;

import android.view.View;

class FeedBackSaveListener implements View.OnClickListener{
	
	final FeedBackActivity activity;
	
	FeedBackSaveListener(FeedBackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.save();
	}

}
