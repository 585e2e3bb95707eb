/*
 * Click handler that calls saveFee on the fee activity when its view is tapped.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class ResetClickListener implements OnClickListener {
		final AddInstoreFeeActivity activity;
		ResetClickListener(AddInstoreFeeActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			activity.saveFee();
		}
		
	}
