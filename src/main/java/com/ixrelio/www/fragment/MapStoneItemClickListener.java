/*
 * Opens HtmlShareActivity for the stone at a list position, passing its shareWindowParams as
 * "params".
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.model.MatchStoneResult.MatchStoneDataInfo;
import com.ixrelio.www.webkit.HtmlShareActivity;

class MapStoneItemClickListener implements View.OnClickListener {

	final MapStoneAdapter adapter;
	final int position;
	
	MapStoneItemClickListener(MapStoneAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The entry is read from results when tapped, not when bound, so the position must still
		// be valid in the current list.
		MatchStoneDataInfo info = adapter.fragment.results
				.get(position);
		Intent intent = new Intent(adapter.fragment
				.getActivity(),
				HtmlShareActivity.class);
		intent.putExtra("params", info.shareWindowParams);
		adapter.fragment.startActivity(intent);
	}

}
