/*
 * Retry button handler for the notes screen. It acts only while the activity's refreshing flag is
 * set, which NotesRequestCallback does after a failed request. It then hides the empty view and
 * reloads the first page.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.api.ServerApi;

class RetryClickListener implements View.OnClickListener {
    final PromptNotesActivity activity;

    RetryClickListener(PromptNotesActivity promptNotesActivity) {
        activity = promptNotesActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.refreshing) {
            activity.emptyView.setVisibility(View.GONE);
            activity.loadPage(ServerApi.defaultStartIndex,
                    ServerApi.pageSize);
        }
    }
}
