/*
 * Click handler that calls startFeeSelection on the fee activity when its view is tapped.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class SubmitClickListener implements OnClickListener {
		final AddInstoreFeeActivity activity;
		SubmitClickListener(AddInstoreFeeActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			activity.startFeeSelection();
		}
		
	}
