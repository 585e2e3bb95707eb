/*
 * Delete-button handler for one account row. It asks the adapter to remove the account at the
 * position captured when the row was bound.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SuggestUserDeleteListener implements View.OnClickListener {

    final SuggestUserHistoryAdapter adapter;
    final int position;

    SuggestUserDeleteListener(SuggestUserHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.removeUser(position);
    }
}
