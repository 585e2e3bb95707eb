/*
 * Handles the server reply to a note delete sent by DeleteNoteClickListener. A true Result shows a
 * toast, removes the row at the listener's stored position from the adapter data and redraws the
 * activity's list. Any other Result passes MSG_CODE to the activity's error handler. After either
 * outcome, or a JSON parse failure, it hides the progress view and sets the empty view from the
 * remaining row count.
 */
package com.ixrelio.www.supply;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class DeleteNoteCallback extends VolleyResponseHandler {
    final DeleteNoteClickListener clickListener;

    DeleteNoteCallback(DeleteNoteClickListener deleteNoteClickListener) {
        clickListener = deleteNoteClickListener;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("Result")) {

                clickListener.adapter.activity.toast("删除成功");
                clickListener.adapter.datas.remove(clickListener.position);
                clickListener.adapter.activity.adapter.notifyDataSetChanged();
            } else {
                clickListener.adapter.activity.onErrorResult(jsonObject.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        clickListener.adapter.activity.dismissProgressView();
        // Example: deleting the only row leaves size 0, so the empty view becomes VISIBLE; with 3
        // rows left it is GONE.
        clickListener.adapter.activity.emptyView.setVisibility(clickListener.adapter.datas.size() !=
                0 ? View.GONE : View.VISIBLE);
        clickListener.adapter.activity.chatButton.setText("还没有发布现货，快去发布吧~");
    }

    @Override
    public void errorMessage(ErrorResult result) {
        // On a network error only the progress view is hidden; the list and empty view keep their
        // state.
        clickListener.adapter.activity.dismissProgressView();
    }
}
