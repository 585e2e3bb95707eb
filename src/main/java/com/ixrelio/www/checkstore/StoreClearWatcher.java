/*
 * When the storehouse text is emptied, also clears ownerNameText, the field that
 * StorageSelectListener fills with the storage name.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.www.adapter.SearchTextWatcher;

class StoreClearWatcher extends SearchTextWatcher
{
	final BlockCheckListActivity activity;

	StoreClearWatcher(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSearchTextChanged(String newText)
	{
		String oldStoreName = activity.storehouseText.getText().toString();
		if (oldStoreName.equals(""))
		{
			activity.ownerNameText.setText("");
		}
	}
}
