/*
 * Permission callback proxy for DianPingLocatActivity. For request code 61, a grant calls
 * startLocation and a denial calls onLocationDenied, matching that activity's PermissionGrant and
 * PermissionDenied methods. Other codes are ignored. needShowRationale returns false for every
 * code, and the rationale method has no target.
 */
package com.ixrelio.www.supply.location;

import com.zhy.m.permission.PermissionProxy;

public class DianPingLocatActivity$$PermissionProxy implements PermissionProxy<DianPingLocatActivity> {
	@Override
	public void grant(DianPingLocatActivity target, int requestCode) {
		switch (requestCode) {
			case 61:
				target.startLocation();
				break;
		}
	}

	@Override
	public void denied(DianPingLocatActivity target, int requestCode) {
		switch (requestCode) {
			case 61:
				target.onLocationDenied();
				break;
		}
	}

	@Override
	public void rationale(DianPingLocatActivity target, int requestCode) {
		switch (requestCode) {
		}
	}

	@Override
	public boolean needShowRationale(int requestCode) {
		switch (requestCode) {
			case 61:
				break;
		}
		return false;
	}
}
