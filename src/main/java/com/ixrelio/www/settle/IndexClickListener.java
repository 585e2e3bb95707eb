/*
 * A click listener bound to one fixed position; clicking deletes that fee through
 * IncomeAndCostActivity.deleteFee.
 */
package com.ixrelio.www.settle;

import android.view.View;

class IndexClickListener implements View.OnClickListener
{
	final IncomeAndCostActivity activity;

	final int position;

	IndexClickListener(IncomeAndCostActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}

	public void onClick(View v)
	{
		this.activity.deleteFee(this.position);
	}
}
