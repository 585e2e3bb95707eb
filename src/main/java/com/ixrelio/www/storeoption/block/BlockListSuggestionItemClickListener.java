/*
 * Handles a tap on a search suggestion by matching the search box text to a material.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class BlockListSuggestionItemClickListener implements OnItemClickListener {

	final BlockListActivity activity;

	BlockListSuggestionItemClickListener(BlockListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {
		// The load flags are reset first, so they change even when no material matches.
		activity.canLoadMore = true;
		activity.isLoading = false;
		String text = activity.searchInput.getText().toString();
		// The tapped index i is not used; findMaterialIndex works from the text, and a result of
		// -1 leaves the selection unchanged.
		int index = activity.findMaterialIndex(text);
		if (index != -1) {
			activity.onMaterialSelected(index);
		}
	}

}
