/*
 * Confirm-button handler for the unsaved-edit dialog; it finishes the activity held by the
 * ExitClickListener that created it.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmExitListener implements OnClickListener {
		final ExitClickListener listener;
		ConfirmExitListener(ExitClickListener listener) {
			this.listener=listener;
		}
		
		@Override
		public void onClick(View v) {
			listener.activity.finish();
		}
	}
