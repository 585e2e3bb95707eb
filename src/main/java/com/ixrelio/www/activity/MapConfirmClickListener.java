/*
 * Returns the chosen point to the caller: latitude, longitude and address go into the result
 * intent under LATITUDE, LONGITUDE and LOCATION with RESULT_OK, then the map closes.
 */
package com.ixrelio.www.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class MapConfirmClickListener implements View.OnClickListener {
	final MapActivity activity;

	MapConfirmClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("LATITUDE", activity.latitude);
		resultIntent.putExtra("LONGITUDE", activity.longitude);
		resultIntent.putExtra("LOCATION", activity.address);
		activity.setResult(Activity.RESULT_OK, resultIntent);
		activity.finish();
	}
}
