/*
 * Handles a tap on the fixed first row of the nearby list, which stands for choosing no specific
 * address.
 */
package com.ixrelio.www.supply.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class LocalAddNewClickListener implements View.OnClickListener {
	final LocalAddressAdapter adapter;

	LocalAddNewClickListener(LocalAddressAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// From chat, an empty address goes back through returnResult. Otherwise the activity
		// finishes with RESULT_CANCELED and a LOCAT string extra, unlike an address row, which
		// returns RESULT_OK with the address object. The casts require the fragment's host to be
		// DianPingLocatActivity.
		if (((DianPingLocatActivity) adapter.fragment.getActivity())
				.isFromChat()) {
			((DianPingLocatActivity) adapter.fragment.getActivity())
					.setAddress("");
			((DianPingLocatActivity) adapter.fragment.getActivity())
					.returnResult();
		} else {
			Intent intent = new Intent();
			intent.putExtra("LOCAT", "所在位置");
			adapter.fragment.getActivity().setResult(Activity.RESULT_CANCELED, intent);
			adapter.fragment.getActivity().finish();
		}

	}

}
