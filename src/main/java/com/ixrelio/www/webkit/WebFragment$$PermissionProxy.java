/*
 * Routes MPermissions results for WebFragment by request code. A grant or denial of
 * PHOTO_PERMISSION_REQUEST_CODE calls the fragment's matching method, and other codes are ignored.
 * needShowRationale always returns false, and rationale does nothing.
 */
package com.ixrelio.www.webkit;

import com.zhy.m.permission.PermissionProxy;

public class WebFragment$$PermissionProxy implements PermissionProxy<WebFragment> {

	@Override
	public void grant(WebFragment source, int requstCode) {
		switch (requstCode) {
			case WebFragment.PHOTO_PERMISSION_REQUEST_CODE:
				source.onPhotoPermissionGranted();
				break;
		}
	}
	@Override
	public void denied(WebFragment source, int requstCode) {
		switch (requstCode) {
			case WebFragment.PHOTO_PERMISSION_REQUEST_CODE:
				source.onPhotoPermissionDenied();
				break;
		}
	}
	@Override
	public void rationale(WebFragment source, int requstCode) {
	}
	@Override
	public boolean needShowRationale(int code) {
		return false;
	}
}
