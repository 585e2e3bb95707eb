/*
 * Click handler that triggers save on the attribute-selection activity when its view is tapped.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class SaveButtonListener implements OnClickListener{
		final AttributeSetByBlockActivity activity;

		SaveButtonListener(AttributeSetByBlockActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			activity.save();
		}
	}
