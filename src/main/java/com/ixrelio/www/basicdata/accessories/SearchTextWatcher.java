/*
 * Re-filters the accessory list on every edit of the search box, working on the activity's shared
 * list and adapter.
 */
package com.ixrelio.www.basicdata.accessories;

import android.text.Editable;
import android.view.View;

import com.ixrelio.contentobj.StoneAccessories;
import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.ActiveRecordHelper;

class SearchTextWatcher extends SimpleTextWatcher {

	final AccessoriesListActivity activity;

	SearchTextWatcher(AccessoriesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The clear icon is visible only while the box holds at least one character.
		activity.clearButton.setVisibility(activity.searchInput.length() == 0 ? View.GONE : View.VISIBLE);
		// The trimmed input is wrapped in % wildcards for a SQL LIKE match on accessoriesName. For
		// example, " ab " becomes "%ab%", and an empty box gives "%%", which matches any non-null
		// name.
		ActiveRecordHelper.getInstance().reloadList(activity.accessoriesData, StoneAccessories.class, "accessoriesName like ?", "%" + s.toString().trim() + "%");
		activity.adapter.notifyDataSetChanged();
	}
}
