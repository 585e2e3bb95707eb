/*
 * Network response handler for a fee-creation request. Both outcomes first dismiss the activity's
 * progress view, and only a success passes the raw response string on to onCreateResponse.
 */
package com.ixrelio.www.instoremgr;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class AddFeeCallback extends VolleyResponseHandler{
		final AddInstoreFeeActivity activity;
		AddFeeCallback(AddInstoreFeeActivity activity, Context context) {
			super(context);
			this.activity=activity;
		}

		@Override
		public void onResponse(String response) {
			activity.dismissProgressView();
			activity.onCreateResponse(response);
		}

		@Override
		public void errorMessage(ErrorResult error) {
			activity.dismissProgressView();
		}

	}
