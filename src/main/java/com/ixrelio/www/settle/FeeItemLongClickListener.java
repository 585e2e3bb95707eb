/*
 * A long press asks IncomeAndCostActivity to confirm deleting the row, using the same one-less
 * index as a tap, and returns true to consume the press.
 */
package com.ixrelio.www.settle;

import android.view.View;
import android.widget.AdapterView;

class FeeItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final IncomeAndCostActivity activity;

	FeeItemLongClickListener(IncomeAndCostActivity activity)
	{
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		this.activity.confirmDelete(paramInt - 1);
		return true;
	}
}
