package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.BlockProccessResponseInfo;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.utils.GsonHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to adding blocks: the process order they were added to (a new one for a new order).
 */
class AddProcessBlocksResponseListener extends VolleyResponseHandler {
    final BlockProccessListDetaiActivity activity;

    AddProcessBlocksResponseListener(BlockProccessListDetaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.dismissProgressView();
        try {
            JSONObject reply = new JSONObject(response);
            if (reply.getBoolean("Result")) {
                activity.onBlocksAdded(GsonHolder.getGson().fromJson(reply.getString("Data"),
                        BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList.class));
            } else {
                activity.onErrorResult(reply.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        activity.dismissProgressView();
        activity.toast(errorResult.message);
    }
}
