/*
 * Dismisses the detail activity's edit dialog on click, so editDialog must already exist.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener
{
	final BlockCheckListDetailActivity activity;

	DialogDismissClickListener(BlockCheckListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.editDialog.dismiss();
	}
}
