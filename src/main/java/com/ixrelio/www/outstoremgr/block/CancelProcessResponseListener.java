/*
 * Handles the server reply to cancelling a block process from the detail screen. When the JSON
 * body's Result flag is true, its Data field is parsed with Gson into a process main-list entry.
 * That entry is wrapped and posted on the default EventBus, and the screen then shows a success
 * toast, relabels the complete button and shows the add button. A false Result passes MSG_CODE to
 * the activity's error handler.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

import com.ixrelio.contentobj.BlockProccessResponseInfo;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.event.BlockProcessWrapper;
import com.ixrelio.www.utils.GsonHolder;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class CancelProcessResponseListener extends VolleyResponseHandler {
    final BlockProccessListDetaiActivity activity;

    CancelProcessResponseListener(BlockProccessListDetaiActivity blockProccessListDetaiActivity) {
        this.activity = blockProccessListDetaiActivity;
    }

    public void onResponse(String response) {
        // The progress view is closed before parsing, so it is hidden whatever the outcome,
        // including a body that fails to parse.
        this.activity.dismissProgressView();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("Result")) {
                String data = jSONObject.getString("Data");
                BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList resenpont = (BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList) GsonHolder.getGson().fromJson(data, BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList.class);
                BlockProcessWrapper blockProcessWrapper = new BlockProcessWrapper();
                blockProcessWrapper.mainList = resenpont;
                // Subscribers see pageSize 2 and the detail's process-list id as title here,
                // unlike the pageSize 1 posted after a successful operation.
                blockProcessWrapper.pageSize = 2;
                blockProcessWrapper.title = this.activity.mainData.getProccessListId();
                EventBus.getDefault().post(blockProcessWrapper);
                this.activity.toast("取消成功");
                this.activity.completeButton.setText("完工");
                this.activity.addButton.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.onErrorResult(jSONObject.getString("MSG_CODE"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void errorMessage(ErrorResult errorResult) {
        this.activity.dismissProgressView();
        this.activity.toast(errorResult.message);
    }
}
