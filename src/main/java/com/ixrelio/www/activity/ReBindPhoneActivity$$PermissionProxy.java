/*
 * Routes MPermissions results for request code 62 to ReBindPhoneActivity: a grant registers its
 * SMS receiver, a denial calls its empty handler, and any other code does nothing. No rationale is
 * ever shown, since needShowRationale always returns false.
 */
package com.ixrelio.www.activity;

import com.zhy.m.permission.PermissionProxy;

/**
 * 重绑定手机号码页<br>
 * 权限控制<br>
 */

public class ReBindPhoneActivity$$PermissionProxy implements PermissionProxy<ReBindPhoneActivity>
{

	@Override
	public void grant(ReBindPhoneActivity target, int requestCode) {
		switch (requestCode) {
			case 62:
				target.registerSmsReceiver();
				break;
			default:

				break;
		}
	}

	@Override
	public void denied(ReBindPhoneActivity target, int requestCode) {
		switch (requestCode) {

			case 62:
				target.onSmsPermissionDenied();
				break;
			default:
				break;
		}
	}

	@Override
	public void rationale(ReBindPhoneActivity target,int requestCode) {

	}

	@Override
	public boolean needShowRationale(int requestCode) {

		return false;
	}
}
