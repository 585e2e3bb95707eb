/*
 * Ends a pull-to-refresh cycle: it shows a short success toast and clears the layout's refreshing
 * state so the spinner stops.
 */
package com.ixrelio.www.webkit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

class RefreshRunnable implements Runnable {
		
	final JsInteration jsInteraction;
	final SwipeRefreshLayout layout;
	
	RefreshRunnable(JsInteration jsInteraction, SwipeRefreshLayout layout) {
		this.jsInteraction = jsInteraction;
		this.layout = layout;
	}
	
	@Override
	public void run() {
		Toast.makeText(jsInteraction.context, "刷新成功", Toast.LENGTH_SHORT).show();			
		layout.setRefreshing(false);
	}
}
