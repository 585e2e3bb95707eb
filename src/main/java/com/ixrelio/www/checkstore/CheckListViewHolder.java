/*
 * Holds one check list row's text views so CheckListAdapter can refill a reused row without
 * looking them up again.
 */
package com.ixrelio.www.checkstore;

import android.widget.TextView;

class CheckListViewHolder {
	TextView checkListIdView;
	TextView createDateView;
	TextView storeNameView;
	TextView storageNameView;
	TextView ownerNameView;
	TextView listTitleView;
	final PlateCheckListActivity activity;

	CheckListViewHolder(PlateCheckListActivity activity) {
		this.activity = activity;
	}
}
