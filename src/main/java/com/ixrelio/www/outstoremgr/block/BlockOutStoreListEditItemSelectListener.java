/*
 * Row-click handler for the edit screen's fee list that passes the tapped position straight to
 * editFee, with no header offset or bounds check.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class BlockOutStoreListEditItemSelectListener implements OnItemClickListener
{
	BlockOutStoreListEditActivity activity;
	BlockOutStoreListEditItemSelectListener(BlockOutStoreListEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.editFee(position);
	}
}
