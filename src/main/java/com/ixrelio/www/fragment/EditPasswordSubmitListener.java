/*
 * Forwards taps on the submit button to the fragment's submitPassword.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class EditPasswordSubmitListener implements View.OnClickListener {

	final EditPasswordFragment fragment;
	
	EditPasswordSubmitListener(EditPasswordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.submitPassword();
	}

}
