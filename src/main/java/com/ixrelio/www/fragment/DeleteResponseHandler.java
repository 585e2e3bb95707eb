/*
 * Handles the server reply to a spot-goods delete. On success it removes the entry from the
 * adapter's data and redraws the list; otherwise it passes MSG_CODE to the activity's error
 * handler.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Name：DeleteResponseHandler <br/>
 */
class DeleteResponseHandler extends VolleyResponseHandler {
    final DeleteConfirmListener listener;

    DeleteResponseHandler(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getBoolean("Result")) {
                listener.adapter.fragment.showToast("删除成功");
                // Removes by the position captured when the dialog opened, so the data list must
                // not have shifted in between.
                listener.adapter.datas.remove(listener.position);
                listener.adapter.fragment.goodsAdapter.notifyDataSetChanged();
            } else {
                listener.adapter.fragment.getBasicActivity().onErrorResult(result.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed after the try block so the progress view also closes when the reply fails to
        // parse.
        listener.adapter.fragment.getBasicActivity().dismissProgressView();
    }

    @Override
    public void errorMessage(ErrorResult result) {
        listener.adapter.fragment.getBasicActivity().dismissProgressView();
    }

}
