/*
 * Forwards any row click to the block check activity's resolveMaterial, ignoring which parent,
 * row, view or id was clicked.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.AdapterView;

class BlockCheckActivityItemClickListener implements AdapterView.OnItemClickListener
{
	final BlockCheckActivity activity;

	BlockCheckActivityItemClickListener(BlockCheckActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.resolveMaterial();
	}
}
