/*
 * Handles the server reply to a name change on the edit-info screen. The progress view is closed
 * first on every reply, and then the user is updated or the error code is reported.
 */
package com.ixrelio.www.sysmgr;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class EditNameResponseListener implements ResponseListener {
    final EditInfoActivity activity;

    EditNameResponseListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData response) {
        activity.dismissProgressView();
        if (response.success) {
            activity.updateUserInfo(response.data);
        } else {
            activity.onErrorResult(response.errorCode);
            // On failure the name field is set back to the name held in the activity's user
            // object.
            activity.nameView.setText(activity.user.getUserName());
        }
    }
}
