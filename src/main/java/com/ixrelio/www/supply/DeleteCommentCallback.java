/*
 * Handles the server reply to a comment deletion. It hides the progress view first on every path.
 * It then parses the JSON, and when Result is true it toasts, removes the comment from the shared
 * list and refreshes the adapter.
 */
package com.ixrelio.www.supply;

import android.widget.Toast;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteCommentCallback extends VolleyResponseHandler {
    final DeleteCommentClickListener listener;
    /**
     * This is the list stored in the fragment's commentMap for the item, so removing from it
     * changes what the adapter shows.
     */
    final ArrayList comments;

    DeleteCommentCallback(DeleteCommentClickListener listener, ArrayList comments) {
        this.listener = listener;
        this.comments = comments;
    }

    public void onResponse(String response) {
        this.listener.fragment.activity.dismissProgressView();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("Result")) {
                Toast.makeText(this.listener.fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                this.comments.remove(this.listener.comment);
                this.listener.fragment.adapter.notifyDataSetChanged();
                return;
            }
            // When Result is false, MSG_CODE goes to the activity's error handler. A JSON parse
            // failure is only logged, and the progress view is already hidden.
            this.listener.fragment.activity.onErrorResult(json.getString("MSG_CODE"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void errorMessage(ErrorResult result) {
        this.listener.fragment.activity.dismissProgressView();
        this.listener.fragment.showToast(result.message);
    }
}
