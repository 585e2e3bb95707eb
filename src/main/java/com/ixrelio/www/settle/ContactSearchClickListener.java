/*
 * Handles a tap in the contact search suggestions by matching the typed text against contact names
 * and, on a match, reloading the fee list for that contact.
 */
package com.ixrelio.www.settle;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneNewContact;

import java.util.ArrayList;
import java.util.List;

class ContactSearchClickListener implements AdapterView.OnItemClickListener
{
	final IncomeAndCostActivity activity;

	final ArrayList contactNames;
	final List contacts;

	ContactSearchClickListener(IncomeAndCostActivity activity,
			ArrayList contactNames, List contacts)
	{
		this.activity = activity;
		this.contactNames = contactNames;
		this.contacts = contacts;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		String str = this.activity.searchInput.getText().toString().trim();

		// The lookup uses the trimmed input text, not the tapped row, so contactNames and contacts
		// must share order for index i to pick the right contact; no match changes nothing.
		int i = this.contactNames.indexOf(str);
		if (i >= 0)
		{
			this.activity.refreshing = true;
			this.activity.resetMode = true;
			this.activity.keyword = ((StoneNewContact)this.contacts.get(i)).getContactParentCode();
			this.activity.showProgressView();
			this.activity.requestFees(0, 20, this.activity.keyword, "", "", "", "", "", "");
		}
	}
}
