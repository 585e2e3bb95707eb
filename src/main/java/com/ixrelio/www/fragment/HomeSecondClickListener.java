/*
 * Opens the map reader through the home fragment when its view is tapped.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class HomeSecondClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	HomeSecondClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.openMapReader();
	}

}
