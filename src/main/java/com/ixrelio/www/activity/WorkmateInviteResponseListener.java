/*
 * Handles the reply to a staff invitation. The progress view is dismissed first in either case;
 * then success shows a toast and failure goes to onErrorResult.
 */
package com.ixrelio.www.activity;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class WorkmateInviteResponseListener implements ResponseListener {

    final WorkmateListActivity activity;

    /**
     * 员工邀请应答
     */
    WorkmateInviteResponseListener(WorkmateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            activity.toast("邀请成功");
        } else {
            activity.onErrorResult(responseData.error);
        }
    }
}
