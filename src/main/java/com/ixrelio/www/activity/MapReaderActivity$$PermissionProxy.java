package com.ixrelio.www.activity;

import com.zhy.m.permission.PermissionProxy;

/**
 * Sends permission results for MapReaderActivity to its annotated methods: 65 is the camera, 60
 * the gallery; other codes are ignored.
 */
public class MapReaderActivity$$PermissionProxy implements PermissionProxy<MapReaderActivity> {

	@Override
	public void grant(MapReaderActivity target, int requestCode) {
		switch (requestCode) {
		case 65:
			target.openCamera();
			break;
		case 60:
			target.openGallery();
			break;
		default:
			break;
		}
	}

	@Override
	public void denied(MapReaderActivity target, int requestCode) {
		switch (requestCode) {
		case 65:
			target.onCameraDenied();
			break;
		case 60:
			target.onPickDenied();
			break;
		default:
			break;
		}
	}

	@Override
	public void rationale(MapReaderActivity target, int requestCode) {

	}

	@Override
	public boolean needShowRationale(int requestCode) {
		return false;
	}
}
