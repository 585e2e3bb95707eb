/*
 * When a suggestion is chosen, matches the text in searchInput against the names list and takes
 * the StoneMaterial at the same index in the parallel materials list. It then restarts the block
 * query from the first page using that material's code.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneMaterial;

import java.util.ArrayList;

class ChooseInqueryItemClickListener implements
		AdapterView.OnItemClickListener {
	ChooseInqueryItemClickListener(final BlockChooseByInqueryActivity activity,
			final ArrayList names,
			final ArrayList materials) {
		this.activity = activity;
		this.names = names;
		this.materials = materials;
	}

	private final BlockChooseByInqueryActivity activity;
	private final ArrayList names;
	private final ArrayList materials;

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String selected = activity.searchInput.getText().toString().trim();
		// The clicked position is not used; only trimmed text that exactly equals an entry in
		// names starts a query, and any other text does nothing.
		int selectIndex = names.indexOf(selected);
		if (selectIndex >= 0) {
			// loadingMore and blockDetails are reset before the first-page query for the new
			// material.
			activity.loadingMore = false;
			activity.queryText = ((StoneMaterial) materials.get(selectIndex)).getMaterialCode();
			activity.blockDetails.clear();
			activity.showProgressView();
			activity.queryBlocks("", activity.queryText, activity.storeCode, "", "", "",
					0, 20);
		}
	}
}
