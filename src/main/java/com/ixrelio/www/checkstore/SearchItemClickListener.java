/*
 * On a suggestion click, selects the storehouse whose name matches the store input's current text;
 * the clicked position is not used.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener
{
	final BlockCheckListActivity activity;

	SearchItemClickListener(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		String storeName = activity.storeInput.getText().toString();
		int index = activity.indexOfStoreName(storeName);
		// An index of -1 skips the selection.
		if (index != -1)
		{
			activity.selectStorehouse(index);
		}
	}
}
