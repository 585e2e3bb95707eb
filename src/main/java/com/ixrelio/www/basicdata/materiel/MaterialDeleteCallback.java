/*
 * Finishes a material delete once the server answers, hiding the progress view in every case. On
 * success it removes the material from local storage by its code and from the in-memory list at
 * the stored position, then redraws the list.
 */
package com.ixrelio.www.basicdata.materiel;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.utils.ActiveRecordHelper;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * Callback for delete operation of MaterialListActivity.
 */
class MaterialDeleteCallback implements ResponseListener {

    final String code;
    final int position;
    final MaterialListActivity activity;

    MaterialDeleteCallback(MaterialListActivity act, String materialCode,
                                   int pos) {
        activity = act;
        code = materialCode;
        position = pos;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            ActiveRecordHelper.getInstance().deleteByField(StoneMaterial.class,
                    "materialCode", code);
            // position is the index captured when the delete started, and removal is by index, so
            // the materials list must hold the same order when the response arrives.
            activity.materials.remove(position);
            activity.materialAdapter.notifyDataSetChanged();
            activity.toast("删除成功");
        } else {
            // On failure the local record and the list stay untouched, and the error goes to the
            // activity.
            activity.onErrorResult(data.error);
        }
    }
}
