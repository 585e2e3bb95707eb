/*
 * Forwards a click on its view to the fragment's validateAndProceed, which does the checking and
 * any next step.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class AccountVerifyClickListener implements View.OnClickListener {
	final AccountVerifyFragment fragment;

	AccountVerifyClickListener(AccountVerifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.validateAndProceed();
	}
}
