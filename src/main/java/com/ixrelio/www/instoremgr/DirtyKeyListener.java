/*
 * Key listener that sets the fee activity's feeCurrencyFlag on every key event its view receives.
 */
package com.ixrelio.www.instoremgr;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class DirtyKeyListener implements OnKeyListener {
		final AddInstoreFeeActivity activity;

		DirtyKeyListener(AddInstoreFeeActivity activity) {
			this.activity=activity;
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			activity.feeCurrencyFlag = true;
			// Returning false leaves the event unconsumed, so normal typing still happens.
			return false;
		}

	}
