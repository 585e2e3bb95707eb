/*
 * Finishes the whole hosting activity on tap, not just this fragment.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MapReaderFinishListener implements View.OnClickListener {

	final MapReaderFragment fragment;
	
	MapReaderFinishListener(MapReaderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}

}
