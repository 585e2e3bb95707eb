/*
 * Handles the answer to the sold list report request started by CustSoldListLoadThread, reaching
 * the activity through that thread object. The income and cost panels are updated together on
 * either outcome.
 */
package com.ixrelio.www.listcenter;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class CustSoldListLoadCallback extends VolleyResponseHandler {
    final CustSoldListLoadThread task;

    CustSoldListLoadCallback(CustSoldListLoadThread task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    public void onResponse(String response) {
        // Both loading indicators are hidden before the raw response string goes to
        // handleResponse.
        this.task.activity.incomeLoadingView.setVisibility(View.INVISIBLE);
        this.task.activity.costLoadingView.setVisibility(View.INVISIBLE);
        this.task.activity.handleResponse(response);
    }

    @Override
    public void errorMessage(ErrorResult result) {
        // On failure, both panels get the same failure text, lose their loading indicators and
        // show their empty views; no retry is made here.
        this.task.activity.incomeStatusText.setText("加载失败");
        this.task.activity.costStatusText.setText("加载失败");
        this.task.activity.incomeLoadingView.setVisibility(View.INVISIBLE);
        this.task.activity.costLoadingView.setVisibility(View.INVISIBLE);
        this.task.activity.incomeEmptyView.setVisibility(View.VISIBLE);
        this.task.activity.costEmptyView.setVisibility(View.VISIBLE);
    }
}
