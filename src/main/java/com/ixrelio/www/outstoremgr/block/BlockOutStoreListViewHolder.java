/*
 * Caches one row's id, date, name, count and status views, so getView can rebind a recycled row
 * without looking them up again.
 */
package com.ixrelio.www.outstoremgr.block;

import android.widget.ImageView;
import android.widget.TextView;

class BlockOutStoreListViewHolder
{
	BlockOutStoreListActivity activity;
	BlockOutStoreListViewHolder(BlockOutStoreListActivity activity)
	{
		this.activity = activity;
	}
	
	TextView outStoreIdView, dateView, nameView, countView;
	ImageView statusView;
}
