/*
 * Handles the server reply to an operation submitted from the block process detail screen. When
 * the Result flag is true, its Data is parsed with Gson into a process main-list entry. That entry
 * is posted on the default EventBus in a wrapper with page size 1 and page index 4, then a success
 * toast is shown and the screen finishes. A false flag passes MSG_CODE to the activity's error
 * handler, and network errors toast the error's message.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.BlockProccessResponseInfo;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.event.BlockProcessWrapper;
import com.ixrelio.www.utils.GsonHolder;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class OperationResponseListener extends VolleyResponseHandler {
    final BlockProccessListDetaiActivity activity;

    OperationResponseListener(BlockProccessListDetaiActivity blockProccessListDetaiActivity) {
        this.activity = blockProccessListDetaiActivity;
    }

    public void errorMessage(ErrorResult errorResult) {
        this.activity.dismissProgressView();
        this.activity.toast(errorResult.message);
    }

    public void onResponse(String response) {
        // Dismissed first, so the indicator closes even if the body fails to parse.
        this.activity.dismissProgressView();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("Result")) {
                String data = jSONObject.getString("Data");
                BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList resenpont = (BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList) GsonHolder.getGson().fromJson(data, BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList.class);
                BlockProcessWrapper blockProcessWrapper = new BlockProcessWrapper();
                blockProcessWrapper.mainList = resenpont;
                blockProcessWrapper.pageSize = 1;
                blockProcessWrapper.pageIndex = 4;
                EventBus.getDefault().post(blockProcessWrapper);
                this.activity.toast("操作成功");
                // The event is posted and the toast shown before finish, so both happen even
                // though the screen then closes.
                this.activity.finish();
                return;
            }
            this.activity.onErrorResult(jSONObject.getString("MSG_CODE"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
