/*
 * Handles the network reply for PurchaseNotesActivity's purchase list. On success it clears
 * isLoaded, hides the progress view and hands the raw response to parseInBackground. On error it
 * ends the pull refresh and hides the progress view. It shows the empty view only when no
 * purchases are held, so rows already loaded stay visible.
 */
package com.ixrelio.www.supply;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

class PurchaseNotesCallback extends VolleyResponseHandler {
    final PurchaseNotesActivity activity;

    PurchaseNotesCallback(PurchaseNotesActivity activity, Context currentContext) {
        super(currentContext);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.isLoaded = false;
        activity.dismissProgressView();
        activity.parseInBackground(response);
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        activity.findViewById(R.id.empty_text).setVisibility(View.GONE);
        activity.emptyView.setVisibility(activity.purchases.size() == 0 ? View.VISIBLE : View.GONE);
        activity.listView.onRefreshComplete();
        activity.dismissProgressView();
    }
}
