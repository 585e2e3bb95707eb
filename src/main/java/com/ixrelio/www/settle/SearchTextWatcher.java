/*
 * Shows the clear-search button while the search box holds text and hides it when the box is
 * empty; the other callbacks do nothing.
 */
package com.ixrelio.www.settle;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher
{
	final IncomeAndCostActivity activity;

	SearchTextWatcher(IncomeAndCostActivity activity)
	{
		this.activity = activity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	public void afterTextChanged(Editable s)
	{
		if (s.length() > 0)
		{
			this.activity.clearSearchButton.setVisibility(0);
		}
		else
		{
			this.activity.clearSearchButton.setVisibility(8);
		}
	}
}
