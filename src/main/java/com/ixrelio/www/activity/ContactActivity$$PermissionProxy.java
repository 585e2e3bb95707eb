/*
 * Routes permission results for ContactActivity: request code 64 calls its granted or denied
 * handler, other codes are ignored, and no rationale is shown.
 */
package com.ixrelio.www.activity;

import com.zhy.m.permission.PermissionProxy;

public  class ContactActivity$$PermissionProxy implements PermissionProxy<ContactActivity>{

	@Override
	public void grant(ContactActivity target, int requestCode) {
		switch (requestCode) {
		case 64:
			target.onReadContactsGranted();
			break;

		default:
			break;
		}
		
	}

	@Override
	public void denied(ContactActivity target, int requestCode) {
		switch (requestCode) {
		case 64:
			target.onReadContactsDenied();
			break;

		default:
			break;
		}
		
	}

	@Override
	public void rationale(ContactActivity target, int requestCode) {
		
	}

	@Override
	public boolean needShowRationale(int requestCode) {
		return false;
	}


}
