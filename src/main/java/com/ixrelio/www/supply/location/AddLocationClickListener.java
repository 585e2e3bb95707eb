/*
 * Click handler for the add-location row; each click asks the adapter's fragment to start adding a
 * location.
 */
package com.ixrelio.www.supply.location;

import android.view.View;

class AddLocationClickListener implements View.OnClickListener {
	final LocationAdapter adapter;
	AddLocationClickListener(LocationAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.fragment.startAddLocation();
	}
}
