/*
 * Click handler that closes the attribute-selection activity at once via finish, without the
 * unsaved-edit check that ExitClickListener makes.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
		final AttributeSetByBlockActivity activity;
		BackClickListener(AttributeSetByBlockActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
