/*
 * Handles the notes list request for the notes activity. A reply marks the data as not cached,
 * hides progress, passes the raw body to parseNotes and sets the empty view from the resulting
 * list size. A failure hides the loading hint and progress, ends the pull refresh and clears
 * loadingMore. It also sets refreshing, which lets RetryClickListener reload, and puts a network
 * error prompt on the button.
 */
package com.ixrelio.www.supply;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

class NotesRequestCallback extends VolleyResponseHandler {
    final PromptNotesActivity activity;

    NotesRequestCallback(PromptNotesActivity promptNotesActivity, Context ctx) {
        super(ctx);
        activity = promptNotesActivity;


    }

    @Override
    public void onResponse(String response) {
        activity.fromCache = false;
        activity.dismissProgressView();
        activity.parseNotes(response);
        activity.emptyView.setVisibility(activity.goodsList.size() != 0 ? View.GONE : View.VISIBLE);
        activity.chatButton.setText("还没有发布现货，快去发布吧~");
    }

    @Override
    public void errorMessage(ErrorResult result) {
        activity.findViewById(R.id.notes_loading_hint).setVisibility(View.GONE);

        activity.refreshing = true;
        activity.loadingMore = false;
        activity.dismissProgressView();
        activity.pullList.onRefreshComplete();
        // Rows loaded earlier stay in goodsList after a failure, and in that case the empty view
        // stays hidden.
        activity.emptyView.setVisibility(activity.goodsList.size() != 0 ? View.GONE : View.VISIBLE);
        activity.chatButton.setText("网络异常,请重试");
    }
}
