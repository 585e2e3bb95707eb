/*
 * Opens NewOfferingActivity with the home search style as the "Style" extra. It builds the same
 * intent as HomeNewOfferingClickListener, so either listener gives identical results on tap.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.SearchStyle;
import com.ixrelio.www.company.NewOfferingActivity;

class HomeNewOfferingAltClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	HomeNewOfferingAltClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				NewOfferingActivity.class);
		intent.putExtra("Style", SearchStyle.getHomeStyle());
		fragment.startActivity(intent);
	}

}
