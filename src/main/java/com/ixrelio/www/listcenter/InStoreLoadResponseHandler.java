/*
 * Network callback for the in-store report request made by InStoreLoadThread. It reaches the
 * activity through the thread's activity field.
 */
package com.ixrelio.www.listcenter;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class InStoreLoadResponseHandler extends VolleyResponseHandler {

    final InStoreLoadThread owner;

    InStoreLoadResponseHandler(InStoreLoadThread l, Context ctx) {
        super(ctx);
        this.owner = l;
    }

    @Override
    public void errorMessage(ErrorResult error) {
        // On failure, both loading indicators are hidden and both empty views appear with the same
        // failure text, so neither chart stays in a loading state.
        this.owner.activity.barLoadingView.setVisibility(View.INVISIBLE);
        this.owner.activity.pieLoadingView.setVisibility(View.INVISIBLE);
        this.owner.activity.barEmptyView.setVisibility(View.VISIBLE);
        this.owner.activity.pieEmptyView.setVisibility(View.VISIBLE);
        this.owner.activity.barEmptyText.setText("加载失败");
        this.owner.activity.pieEmptyText.setText("加载失败");
    }

    @Override
    public void onResponse(String response) {
        // The loaders are hidden before parseResponse runs.
        this.owner.activity.barLoadingView.setVisibility(View.INVISIBLE);
        this.owner.activity.pieLoadingView.setVisibility(View.INVISIBLE);
        this.owner.activity.parseResponse(response);
    }

}
