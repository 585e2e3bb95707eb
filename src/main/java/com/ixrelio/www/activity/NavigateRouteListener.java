package com.ixrelio.www.activity;

import com.amap.api.navi.AMapNaviListener;

/**
 * Marks the route as ready once the navigation service has calculated it; until then the start
 * button does nothing.
 */
class NavigateRouteListener implements AMapNaviListener {
	final MapNavigateActivity activity;

	NavigateRouteListener(MapNavigateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCalculateRouteSuccess() {
		activity.routeCalculated = true;
	}

	@Override
	public void onCalculateRouteFailure(int errorCode) {
		activity.routeCalculated = false;
		activity.toast("路线规划失败");
	}
}
