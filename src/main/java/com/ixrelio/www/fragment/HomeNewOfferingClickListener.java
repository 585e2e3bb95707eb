/*
 * Opens NewOfferingActivity on tap and passes SearchStyle.getHomeStyle() under the "Style" extra,
 * so the target screen receives the home search style.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.SearchStyle;
import com.ixrelio.www.company.NewOfferingActivity;

class HomeNewOfferingClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	HomeNewOfferingClickListener(HomeFragment fragment) {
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
