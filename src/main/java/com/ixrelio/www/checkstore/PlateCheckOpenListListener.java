/*
 * Click handler that opens the plate check list screen on top of the current one without finishing
 * it.
 */
package com.ixrelio.www.checkstore;

import android.content.Intent;
import android.view.View;

class PlateCheckOpenListListener implements View.OnClickListener{
	final PlateCheckActivity activity;
	PlateCheckOpenListListener(PlateCheckActivity context){
		activity = context;
	}
    @Override
    public void onClick(View v) {
	    Intent intent = new Intent(activity,PlateCheckListActivity.class);
	    activity.startActivity(intent);
    }
}
