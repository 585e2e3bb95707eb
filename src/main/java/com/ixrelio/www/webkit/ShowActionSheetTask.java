/*
 * Runnable that shows an ActionSheet built from a semicolon list, with a cancel button and
 * dismissal on an outside tap; taps on the items go to the provider's listener.
 */
package com.ixrelio.www.webkit;

import com.preference.stoneview.ActionSheet;

class ShowActionSheetTask implements Runnable {	
		final JsInteration jsInteraction;
		final String items;
		ShowActionSheetTask(JsInteration jsInteration,String items) {
			this.jsInteraction = jsInteration;
			this.items = items;
		}
		@Override
		public void run() {
			// split drops trailing empty entries, so "A;B;" gives two buttons and "" gives one
			// blank button.
			String[] itemArray = items.split(";");
			ActionSheet.builder(jsInteraction.activity, 
					jsInteraction.activity.getSupportFragmentManager())
					.setCancelButtonTitle("取消").setOtherButtonTitles(itemArray).setCancelableOnTouchOutside(true)
					.setListener(jsInteraction.provider.getActionSheetListener()).show();
		}	
	}
