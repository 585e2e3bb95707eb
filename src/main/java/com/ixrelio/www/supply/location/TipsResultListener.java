/*
 * Turns an AMap input-tips reply into the suggestion list of the activity's search box.
 */
package com.ixrelio.www.supply.location;

import android.widget.ArrayAdapter;

import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;
import com.ixrelio.www.R;

import java.util.ArrayList;
import java.util.List;

// 响应tips事件
class TipsResultListener implements InputtipsListener {
	final TipsInputWatcher tipsWatcher;

	TipsResultListener(TipsInputWatcher tipsWatcher) {
		this.tipsWatcher = tipsWatcher;
	}

	@Override
	public void onGetInputtips(List<Tip> tipList, int rCode) {
		// Only result code 0 is handled; any other code leaves the previous suggestions in place.
		if (rCode == 0) {// 正确返回
			List<String> listString = new ArrayList<String>();
			for (int i = 0; i < tipList.size(); i++) {
				listString.add(tipList.get(i).getName());
			}
			// Each reply gets a new adapter built from the tip names in order, using the
			// application context and the search-item layout.
			ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
					tipsWatcher.activity.getApplicationContext(),
					R.layout.activity_dian_ping_search_item, listString);

			tipsWatcher.activity.searchInput.setAdapter(aAdapter);
			aAdapter.notifyDataSetChanged();
		}
	}

}
