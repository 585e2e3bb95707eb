/*
 * Forwards the final camera position to MapActivity, but only when the map is editable.
 */
package com.ixrelio.www.activity;

import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.model.CameraPosition;

class MapCameraChangeListener implements OnCameraChangeListener {
	final MapActivity activity;

	MapCameraChangeListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {

	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		if (activity.editable) {
			activity.onCameraChanged(cameraPosition);
		}
	}
}
