/*
 * Network response handler for a fee-update request. Both outcomes first dismiss the activity's
 * progress view, and only a success forwards the raw response string to onUpdateResponse.
 */
package com.ixrelio.www.instoremgr;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class UpdateFeeCallback extends VolleyResponseHandler{
		final AddInstoreFeeActivity activity;
		UpdateFeeCallback(AddInstoreFeeActivity activity,Context context) {
			super(context);
			this.activity=activity;
		}

		@Override
		public void onResponse(String response) {
			activity.dismissProgressView();
			activity.onUpdateResponse(response);
			
		}

		@Override
		public void errorMessage(ErrorResult error) {
			activity.dismissProgressView();
		}
		
	}
