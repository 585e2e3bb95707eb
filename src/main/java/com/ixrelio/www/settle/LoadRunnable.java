/*
 * Reloads fees by keyword when resetMode is set, as the contact search sets it, else by filters.
 */
package com.ixrelio.www.settle;

class LoadRunnable implements Runnable
{
	final IncomeAndCostActivity activity;

	LoadRunnable(IncomeAndCostActivity activity)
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
