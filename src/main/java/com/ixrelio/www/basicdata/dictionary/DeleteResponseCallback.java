/*
 * Handles the server reply to a delete request. The progress view is hidden in every case. On
 * success the value is removed from the local store and from the on-screen list; on failure the
 * error goes to onErrorResult.
 */
package com.ixrelio.www.basicdata.dictionary;

import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.www.utils.ActiveRecordHelper;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

//删除字典值后的API回调
class DeleteResponseCallback implements ResponseListener {

    final DataDictionaryActivity activity;
    final String code;

    DeleteResponseCallback(DataDictionaryActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            //删除本地数据库中的字典值
            ActiveRecordHelper.getInstance().deleteByField(StoneDataDictionaryValue.class, "code", code);
            activity.values.remove(activity.selectedValuePosition);
            activity.toast("删除成功");
            activity.valueAdapter.notifyDataSetChanged();
        } else {
            activity.onErrorResult(data.error);
        }
    }
}
