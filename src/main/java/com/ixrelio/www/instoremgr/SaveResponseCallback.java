/*
 * Network response handler for saving attribute selections; a successful response string is handed
 * to the activity's onSaveResponse.
 */
package com.ixrelio.www.instoremgr;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class SaveResponseCallback extends VolleyResponseHandler {
		final AttributeSetByBlockActivity activity;

		SaveResponseCallback(AttributeSetByBlockActivity activity, Context context) {
			super(context);
			this.activity=activity;
		}

		@Override
		public void onResponse(String response) {
			activity.onSaveResponse(response);
		}

		/**
		 * This override does nothing, so no activity method hears of a failure.
		 */
		@Override
		public void errorMessage(ErrorResult error) {
			
		}
	}
