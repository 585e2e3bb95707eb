/*
 * Flips the Boolean at the tapped position in the activity's checkedStates list, then redraws the
 * list through the adapter, so that list must match the rows index for index.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.widget.AdapterView;

class MenuEditItemClickListener implements AdapterView.OnItemClickListener {
	final MenuEditActivity activity;

	MenuEditItemClickListener(MenuEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		activity.checkedStates.set(pos, !(Boolean) activity.checkedStates.get(pos));
		activity.adapter.notifyDataSetChanged();
	}
}
