/*
 * Receives the materiel list reply and, while the fragment is attached, dismisses the progress
 * view and hands the raw text to processInBackground for parsing.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class MaterielResponseCallback extends VolleyResponseHandler {
	final BlockProccessMaterielFragment fragment;

	MaterielResponseCallback(BlockProccessMaterielFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		// A reply arriving after the fragment is detached is dropped without touching the
		// activity.
		if (fragment.isAdded()) {
			fragment.getBasicActivity().dismissProgressView();
			fragment.processInBackground(response);
		}
	}

	@Override
	public void errorMessage(ErrorResult info) {
		fragment.getBasicActivity().dismissProgressView();
	}
}
