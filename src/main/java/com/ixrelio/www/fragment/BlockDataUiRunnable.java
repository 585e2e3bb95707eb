/*
 * Applies blocks parsed on JsonParseThread to the fragment's list, running on the UI thread.
 */
package com.ixrelio.www.fragment;

import java.util.List;

class BlockDataUiRunnable implements Runnable {
	final JsonParseThread parent;
	final List blockDatas;

	BlockDataUiRunnable(JsonParseThread parent, List blockDatas) {
		this.parent = parent;
		this.blockDatas = blockDatas;
	}

	@Override
	public void run() {
		// During a refresh the old rows are cleared so the new ones replace them; otherwise they
		// are appended as the next page.
		if (parent.fragment.refreshing) {
			parent.fragment.materielList.clear();
		}
		parent.fragment.materielList.addAll(blockDatas);
		parent.fragment.materielAdapter.notifyDataSetChanged();

		parent.fragment.finishLoading();
	}
}
