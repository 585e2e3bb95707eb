/*
 * Starts GPS navigation once a route has been calculated, then swaps the route panel for the
 * navigation view's own layout.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewOptions;
import com.ixrelio.www.R;

class NavigateStartClickListener implements View.OnClickListener {
	final MapNavigateActivity activity;

	NavigateStartClickListener(MapNavigateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clicks before the route is ready do nothing.
		if (activity.routeCalculated) {
			activity.naviManager.startNavi(AMapNavi.GPSNaviMode);

			activity.findViewById(R.id.route_panel).setVisibility(View.GONE);
			// The options are read, changed and written back, so the other view settings stay as
			// they were.
			AMapNaviViewOptions options = activity.naviView.getViewOptions();
			options.setLayoutVisible(true);
			activity.naviView.setViewOptions(options);
		}
	}
}
