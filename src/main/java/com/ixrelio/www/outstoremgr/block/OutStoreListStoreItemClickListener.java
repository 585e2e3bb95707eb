/*
 * Sets storeCode from a chosen storehouse and reloads the first page of the list.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneStorehouse;

// 仓库选择滑动栏点击事件
class OutStoreListStoreItemClickListener implements AdapterView.OnItemClickListener {
	OutStoreListStoreItemClickListener(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String selected = activity.searchInput.getText().toString();
		// The raw searchInput text is matched against storeNames, and the same index picks the
		// entry in the parallel storehouses list. The clicked position is not used, and text with
		// no match does nothing.
		int selectIndex = activity.storeNames.indexOf(selected);
		if (selectIndex >= 0) {
			activity.storeCode = ((StoneStorehouse) activity.storehouses.get(selectIndex)).getStoreCode();
			activity.showProgressView();
			// Reloads from rows 1 to 20 for the new store.
			activity.requestPage(1, 20);
		}

	}
}
