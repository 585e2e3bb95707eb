/*
 * Handles the network reply for the single-block stock list. A response is parsed by the activity
 * and then the progress view is removed. An error clears isRefreshing, removes the progress view
 * and ends the list's refresh state.
 */
package com.ixrelio.www.storeoption.block;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

/**
 * 以荒料维度的库存记录，响应数据回调处理
 */
class SingleBlockCallback extends VolleyResponseHandler {

    final BlockListBySingleActivity activity;


    SingleBlockCallback(BlockListBySingleActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }


    @Override
    public void onResponse(String result) {
        // 处理荒料数据
        this.activity.handleBlockListResult(result);
        // 取消进度条
        this.activity.dismissProgressView();
    }

    @Override
    public void errorMessage(ErrorResult e) {
        this.activity.isRefreshing = false;
        this.activity.dismissProgressView();
        this.activity.refreshListView.onRefreshComplete();
    }
}
