/*
 * Writes a picked date into the start or end date field of IncomeAndCostActivity, chosen by
 * dateTarget 1 or 2; any other target does nothing.
 */
package com.ixrelio.www.settle;

import com.ixrelio.www.datepicker.DatePickerDialog;
import com.ixrelio.www.datepicker.OnDateSetListener;

class DateSetListener implements OnDateSetListener
{
	final IncomeAndCostActivity activity;

	final int dateTarget;

	DateSetListener(IncomeAndCostActivity activity, int dateTarget)
	{
		this.activity = activity;
		this.dateTarget = dateTarget;
	}

	@Override
	public void onDateSet(DatePickerDialog dialog, int year, int month, int dayOfMonth)
	{
		switch (this.dateTarget)
		{
		case 1:
			// The month arrives zero-based, hence the +1; parts are not zero-padded, so month 0
			// and day 7 show as year-1-7.
			this.activity.startDateText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
			break;
		case 2:
			this.activity.endDateText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
		}
	}
}
