/*
 * Runnable that shows its message as a short toast and then stops the pull-to-refresh spinner.
 */
package com.ixrelio.www.webkit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

class ShowToastAndStopRefreshTask implements Runnable {
		final JsInteration jsInteraction;
		String message;
		SwipeRefreshLayout refreshLayout;
		ShowToastAndStopRefreshTask(JsInteration jsInteraction,String message,SwipeRefreshLayout refreshLayout) {
			this.jsInteraction = jsInteraction;
			this.message = message;
			this.refreshLayout = refreshLayout;
		}
		@Override
		public void run() {
			Toast.makeText(jsInteraction.context, message, Toast.LENGTH_SHORT).show();
			// refreshLayout must not be null; WebFragment only creates one when refresh is
			// enabled.
			refreshLayout.setRefreshing(false);
		}
	}
