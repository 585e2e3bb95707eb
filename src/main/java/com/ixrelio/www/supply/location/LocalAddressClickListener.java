/*
 * Returns a tapped address row to the activity that opened the location picker.
 */
package com.ixrelio.www.supply.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.StoneUsedrAddress;

class LocalAddressClickListener implements View.OnClickListener {
	final LocalAddressAdapter adapter;
	final StoneUsedrAddress address;

	LocalAddressClickListener(LocalAddressAdapter adapter,
			StoneUsedrAddress address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		// From chat, the activity receives a string: the address alone when it is empty, otherwise
		// 'name:address', such as 'Cafe:12 Main St'. Otherwise the whole address object goes back
		// as the LOCAT extra with RESULT_OK, and the activity finishes.
		if (((DianPingLocatActivity) adapter.fragment.getActivity())
				.isFromChat()) {
			((DianPingLocatActivity) adapter.fragment.getActivity())
					.setAddress(address.getAddress().equals("") ? address
							.getAddress() : address.getName() + ":"
							+ address.getAddress());
			((DianPingLocatActivity) adapter.fragment.getActivity())
					.returnResult();
		} else {
			Intent intent = new Intent();
			intent.putExtra("LOCAT", address);
			adapter.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
			adapter.fragment.getActivity().finish();
		}
	}

}
