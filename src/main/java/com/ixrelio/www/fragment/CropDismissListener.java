/*
 * Closes the crop dialog on tap, using the dismiss that tolerates running after the fragment's
 * state is saved.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class CropDismissListener implements View.OnClickListener {

	final CropFragment fragment;
	
	CropDismissListener(CropFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.dismissAllowingStateLoss();
	}

}
