package com.ixrelio.www.fragment;

import java.util.List;

/**
 * Applies a loaded page of options on the UI thread; a reload replaces the list, otherwise the
 * page is appended.
 */
class OptionListUpdater implements Runnable {

	final List options;
	final OptionLoadThread thread;
	
	OptionListUpdater(OptionLoadThread thread, List options) {
		this.thread = thread;
		this.options = options;
	}
	
	@Override
	public void run() {
		if (thread.fragment.refreshing)
			thread.fragment.optionList.clear();
		thread.fragment.optionList.addAll(options);
		// The adapter must be notified after the list changes and before onDataLoaded runs.
		thread.fragment.optionAdapter.notifyDataSetChanged();
		thread.fragment.onDataLoaded(options.size());
	}

}
