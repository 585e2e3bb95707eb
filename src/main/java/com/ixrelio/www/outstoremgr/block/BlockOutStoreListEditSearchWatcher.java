/*
 * Text watcher that shows the clear-contact button only while the contact name field has text.
 * When the field is empty, the button is hidden with GONE so it takes no space.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class BlockOutStoreListEditSearchWatcher extends SimpleTextWatcher
{
	BlockOutStoreListEditActivity activity;
	BlockOutStoreListEditSearchWatcher(BlockOutStoreListEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		int visible = activity.contactNameText.getText().toString().length() == 0 ? View.GONE : View.VISIBLE;
    	activity.clearContactButton.setVisibility(visible);
	}
}
