/*
 * Confirm action that clears the search history: it empties historyList on the search activity
 * behind the item click listener, refreshes that list's adapter, then deletes every stored
 * StonePromptGoodsSearchHistory row.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.contentobj.StonePromptGoodsSearchHistory;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchHistoryItemClickListener parent;

    ClearHistoryClickListener(SearchHistoryItemClickListener searchHistoryItemClickListener) {
        parent = searchHistoryItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The list is emptied and redrawn before the database delete runs, so the screen empties
        // at once.
        parent.activity.historyList.clear();
        parent.activity.historyAdapter.notifyDataSetChanged();
        new com.activeandroid.query.Delete().from(StonePromptGoodsSearchHistory.class).execute();
    }
}
