/*
 * Click handler that forwards a tap to chooseContact on the fee activity it holds for its
 * lifetime.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class ChooseContactClickListener implements OnClickListener {
		final AddInstoreFeeActivity activity;
		ChooseContactClickListener(AddInstoreFeeActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			activity.chooseContact();
		}

	}
