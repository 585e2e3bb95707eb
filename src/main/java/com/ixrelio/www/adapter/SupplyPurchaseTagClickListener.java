/*
 * Click handler for the supply and purchase section header that opens the "SUPPLY_PURCHASE"
 * command through ActivityNavigator with the home adapter's context.
 */
package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.www.utils.ActivityNavigator;

class SupplyPurchaseTagClickListener implements View.OnClickListener {
	final MainHomeAdapter owner;

	SupplyPurchaseTagClickListener(MainHomeAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openCommand(owner.context, "SUPPLY_PURCHASE");
	}
}
