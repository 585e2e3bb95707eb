/*
 * Asks the hosting MapReaderActivity to pop its crop fragment on tap. The fragment must be
 * attached to that activity type, or the cast throws.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.www.activity.MapReaderActivity;

class MapReaderActionListener implements View.OnClickListener {

	final MapReaderFragment fragment;
	
	MapReaderActionListener(MapReaderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		((MapReaderActivity) fragment.getActivity())
				.popCropFragment();
	}

}
