/*
 * A long press recenters the camera on the pressed point with animation and keeps the zoom;
 * MapCameraChangeListener then handles the new position when the map is editable.
 */
package com.ixrelio.www.activity;

import com.amap.api.maps.AMap.OnMapLongClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

class MapLongClickListener implements OnMapLongClickListener {
	final MapActivity activity;

	MapLongClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapLongClick(LatLng point) {
		activity.aMap.animateCamera(CameraUpdateFactory.changeLatLng(point));
	}
}
