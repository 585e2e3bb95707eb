/*
 * Ends the loading state for a tie search, then passes the result data to the activity's parser or
 * its error path.
 */
package com.ixrelio.www.outstoremgr.plate;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class PlateByTieSearchResponseHandler implements ResponseListener {
    final PlateByTieSearchListActivity activity;
    PlateByTieSearchResponseHandler(PlateByTieSearchListActivity a){
        this.activity=a;
    }
    @Override
    public void onResponse(ResponseData response) {
        // Both the pull spinner and the progress view are stopped before branching, so a failed
        // request also leaves the list usable.
        activity.pullListView.onRefreshComplete();
        activity.dismissProgressView();
        if (response.success) {
            //解析返回的数据
            activity.parseResponse(response.data);
        } else {
            // 错误
            activity.onErrorResult(response.error);
        }
    }
}
