/*
 * Closes AboutUsActivity when the view this listener is attached to is clicked.
 */
package com.ixrelio.www.settings;

import android.view.View;

class AboutUsFinishListener implements View.OnClickListener{
	final AboutUsActivity activity;
	
	AboutUsFinishListener(AboutUsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
