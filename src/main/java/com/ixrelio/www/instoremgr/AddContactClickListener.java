/*
 * Click handler that forwards a tap on its view to addContact on the fee activity it was built
 * with.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class AddContactClickListener implements OnClickListener {
		final AddInstoreFeeActivity activity;
		AddContactClickListener(AddInstoreFeeActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			activity.addContact();
		}

	}
