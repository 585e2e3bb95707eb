/*
 * Handles the server reply to an edit request. It hides the progress view first in every case. On
 * success it passes the result JSON, the edited text and the default flag to handleUpdateResponse;
 * otherwise it passes the error to onErrorResult.
 */
package com.ixrelio.www.basicdata.dictionary;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

//编辑字典值保存后的API回调
class ValueUpdateCallback implements ResponseListener {

    final DataDictionaryActivity activity;
    /**
     * value and isdefault are captured when the request is made so the activity can update the
     * stored default once the edit succeeds.
     */
    final String value;
    final boolean isdefault;

    ValueUpdateCallback(DataDictionaryActivity activity, String value, boolean isdefault) {
        this.activity = activity;
        this.value = value;
        this.isdefault = isdefault;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            activity.handleUpdateResponse(data.result, value, isdefault);
        } else {
            activity.onErrorResult(data.error);
        }
    }
}
