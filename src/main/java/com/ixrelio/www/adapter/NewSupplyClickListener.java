/*
 * Opens the detail screen for one supply or purchase post. It passes the post's id as a string
 * under "LIST_ID", and "TYPE" as 0 for "SUPPLY" or 1 for any other type.
 */
package com.ixrelio.www.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.MainDataInfo;
import com.ixrelio.www.push.SupplyAndDemmandNoteItemActivity;

class NewSupplyClickListener implements View.OnClickListener{
	
	final MainDataInfo.NewSupplyPurchaseInfo info;
	final NewSupplyAdapter adapter;
	
	NewSupplyClickListener(NewSupplyAdapter adapter, MainDataInfo.NewSupplyPurchaseInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, SupplyAndDemmandNoteItemActivity.class);
		intent.putExtra("LIST_ID", String.valueOf(info.id));
		intent.putExtra("TYPE", info.type.equals("SUPPLY") ? 0 : 1);
		adapter.context.startActivity(intent);
	}

}
