/*
 * Click handler for the news section header that opens the "NEWS" command through
 * ActivityNavigator with the home adapter's context.
 */
package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.www.utils.ActivityNavigator;

class NewsTagClickListener implements View.OnClickListener {
	final MainHomeAdapter owner;

	NewsTagClickListener(MainHomeAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openCommand(owner.context, "NEWS");
	}
}
