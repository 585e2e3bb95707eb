/*
 * Network callback for a plate check request. A reply is handed raw to fetchPlateChecks. An error
 * re-enables submit, resets the loading text and hides the loading views, so the user can submit
 * again.
 */
package com.ixrelio.www.checkstore;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class PlateCheckSearchCallback extends VolleyResponseHandler{
	final PlateCheckActivity activity;
	PlateCheckSearchCallback(PlateCheckActivity context, Context actual){
		super(actual);
		activity = context;
	}
    @Override
    public void onResponse(String response) {
        activity.fetchPlateChecks(response);
    }

    @Override
    public void errorMessage(ErrorResult result) {
        activity.submitButton.setEnabled(true);
        activity.loadingView.setVisibility(View.GONE);
        activity.loadingText.setText("查找库存中，请稍等...");
        activity.loadingText.setVisibility(View.GONE);
    }
}
