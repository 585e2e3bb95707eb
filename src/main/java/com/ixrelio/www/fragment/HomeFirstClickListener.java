/*
 * Opens the message center through the home fragment when its view is tapped.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class HomeFirstClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	HomeFirstClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.openMessageCenter();
	}

}
