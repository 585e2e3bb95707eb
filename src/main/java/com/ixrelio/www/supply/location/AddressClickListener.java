/*
 * Click handler bound to one address row, which hands that address back through the hosting
 * DianPingLocatActivity in one of two ways.
 */
package com.ixrelio.www.supply.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.StoneUsedrAddress;

class AddressClickListener implements View.OnClickListener{
	final LocationAdapter adapter;
	final StoneUsedrAddress address;
	AddressClickListener(LocationAdapter adapter, StoneUsedrAddress address) {
		super();
		this.adapter = adapter;
		this.address = address;
	}
	
	@Override
	public void onClick(View v) {
		
		// In chat mode the activity gets a text form of the address and returns its own result,
		// and the intent path below is skipped.
		if (((DianPingLocatActivity)adapter.fragment.getActivity()).isFromChat()) {
			
			((DianPingLocatActivity)adapter.fragment.getActivity()).setAddress(
					address.getAddress().equals("") ? address.getAddress() : address.getName() + ":" + address.getAddress());
			((DianPingLocatActivity)adapter.fragment.getActivity()).returnResult();
			return;
		}
			
		// Otherwise the whole address object goes back under the LOCAT extra with RESULT_OK, and
		// the activity closes.
		Intent result = new Intent();
		result.putExtra("LOCAT", address);
		adapter.fragment.getActivity().setResult(Activity.RESULT_OK, result);
		adapter.fragment.getActivity().finish();
	}
	
}
