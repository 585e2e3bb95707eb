/*
 * Click handler that closes the fee activity through finish, with no save or confirmation step
 * first.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener {
		final AddInstoreFeeActivity activity;
		
		CloseClickListener(AddInstoreFeeActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
		
	}
