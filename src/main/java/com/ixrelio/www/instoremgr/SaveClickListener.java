/*
 * Click handler that starts fee creation by calling startAddFee on the fee activity.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class SaveClickListener implements OnClickListener {
		final AddInstoreFeeActivity activity;
		SaveClickListener(AddInstoreFeeActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			activity.startAddFee();
		}

	}
