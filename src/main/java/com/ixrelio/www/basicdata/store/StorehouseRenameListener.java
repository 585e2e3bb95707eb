/*
 * Handles the server reply to a storehouse rename, using the record and new name captured when the
 * request was sent. The progress view is always hidden first. On success the local record gets the
 * new name, a raised version and a save.
 */
package com.ixrelio.www.basicdata.store;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.utils.ActiveRecordHelper;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class StorehouseRenameListener implements ResponseListener {
    final StorehouseActivity activity;
    final StoneStorehouse storehouse;
    final String name;

    StorehouseRenameListener(StorehouseActivity activity, StoneStorehouse storehouse, String name) {
        this.activity = activity;
        this.storehouse = storehouse;
        this.name = name;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            storehouse.setStoreName(name);
            storehouse.increaseVersion();
            storehouse.save();
            activity.toast("修改成功！");
            // After the save, every storehouse is reloaded from local records so the adapter shows
            // the new name; a failure instead goes to onErrorResult.
            activity.storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[]{""});
            activity.storehouseAdapter.notifyDataSetChanged();
        } else {
            activity.onErrorResult(data.error);
        }
    }
}
