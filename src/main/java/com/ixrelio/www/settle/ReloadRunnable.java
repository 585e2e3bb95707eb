/*
 * Reloads fees by keyword when resetMode is true, else by the current filters.
 */
package com.ixrelio.www.settle;

class ReloadRunnable implements Runnable
{
	final IncomeAndCostActivity activity;

	ReloadRunnable(IncomeAndCostActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		if (this.activity.resetMode)
			this.activity.searchByKeyword();
		else
			this.activity.searchByFilters();
	}
}
