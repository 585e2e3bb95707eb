/*
 * Opens HtmlShareActivity for one matched stone, passing its shareWindowParams as the "params"
 * extra. The info object is captured at construction, so the page belongs to the stone the
 * listener was made for, even if the fragment's results change later.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.model.MatchStoneResult.MatchStoneDataInfo;
import com.ixrelio.www.webkit.HtmlShareActivity;

class MapShareClickListener implements View.OnClickListener {

	final MapReaderFragment fragment;
	final MatchStoneDataInfo info;
	
	MapShareClickListener(MapReaderFragment fragment, MatchStoneDataInfo info) {
		this.fragment = fragment;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment
				.getActivity(),
				HtmlShareActivity.class);
		intent.putExtra("params", info.shareWindowParams);
		fragment.startActivity(intent);
	}

}
