/*
 * Network callback for the out-store report request made by OutStoreLoadThread. It reaches the
 * activity through the thread's activity field.
 */
package com.ixrelio.www.listcenter;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class OutStoreLoadResponseHandler extends VolleyResponseHandler {

    final OutStoreLoadThread owner;

    OutStoreLoadResponseHandler(OutStoreLoadThread l, Context ctx) {
        super(ctx);
        this.owner = l;
    }

    @Override
    public void errorMessage(ErrorResult error) {
        // On failure, both status texts get the same failure message, both loading indicators are
        // hidden and both empty views appear, so neither chart stays in a loading state.
        this.owner.activity.rawStatusText.setText("加载失败");
        this.owner.activity.slabStatusText.setText("加载失败");
        this.owner.activity.rawLoadingView.setVisibility(View.INVISIBLE);
        this.owner.activity.slabLoadingView.setVisibility(View.INVISIBLE);
        this.owner.activity.rawEmptyView.setVisibility(View.VISIBLE);
        this.owner.activity.slabEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String response) {
        // The loaders are hidden before handleStatisticsResponse runs.
        this.owner.activity.rawLoadingView.setVisibility(View.INVISIBLE);
        this.owner.activity.slabLoadingView.setVisibility(View.INVISIBLE);
        this.owner.activity.handleStatisticsResponse(response);
    }

}
