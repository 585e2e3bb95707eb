/*
 * Receives the sales report answer for CustomSoldActivity. On success it hides the loading view
 * and passes the raw response string to parseResponse. On failure it puts a failure text in
 * emptyText and hides the loading view without parsing anything.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class CustomSoldLoadCallback extends VolleyResponseHandler {
    final CustomSoldActivity activity;

    CustomSoldLoadCallback(CustomSoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void errorMessage(ErrorResult error) {
        this.activity.emptyText.setText("加载失败");
        this.activity.loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResponse(String response) {
        this.activity.loadingView.setVisibility(View.INVISIBLE);
        this.activity.loadingView.setVisibility(View.INVISIBLE);
        this.activity.parseResponse(response);
    }
}
