/*
 * Applies one option event to the fragment's option list and refreshes the adapter, so it is meant
 * to run on the UI thread. Flags are checked in order: sortable removes the entry with the same
 * option id, deletable replaces it, and editable inserts the event data at the front.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.www.event.ProcessOptionWrapper;

class OptionChangeRunnable implements Runnable {

	final BlockProccessOptionFragment fragment;
	final ProcessOptionWrapper event;
	
	OptionChangeRunnable(BlockProccessOptionFragment fragment, ProcessOptionWrapper event) {
		this.fragment = fragment;
		this.event = event;
	}

	@Override
	public void run() {
		// Each branch returns after its first change, so an event makes at most one change. A
		// sortable event whose id is absent falls through to the next flag.
		if (event.sortable) {
			for (int i=0; i<fragment.optionList.size(); i++) {
				if (event.optionData.getOptionId().equals(fragment.optionList.get(i).getOptionId())) {
					fragment.optionList.remove(i);
					fragment.optionAdapter.notifyDataSetChanged();
					return; 
				}
			}
			
		}
		if (event.deletable) {
			for (int i=0; i<fragment.optionList.size(); i++) {
				if (event.optionData.getOptionId().equals(fragment.optionList.get(i).getOptionId())) {
					fragment.optionList.set(i, event.optionData);
					fragment.optionAdapter.notifyDataSetChanged();
					return; 
				}
			}
		}
		// For example, an event with sortable and editable set whose id is not listed removes
		// nothing and is then inserted at index 0.
		if (event.editable) {
			fragment.optionList.add(0, event.optionData);
			fragment.optionAdapter.notifyDataSetChanged();
			return; 
		}
	}
	
}
