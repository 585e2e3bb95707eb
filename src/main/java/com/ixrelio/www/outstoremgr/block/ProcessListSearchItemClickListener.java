/*
 * On a tap in the process list's material search results, takes the search box's untrimmed text as
 * the keyword and loads page 1 with 20 rows.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.widget.AdapterView;

class ProcessListSearchItemClickListener implements AdapterView.OnItemClickListener {
    final BlockProccessListActivity activity;

    ProcessListSearchItemClickListener(BlockProccessListActivity blockProccessListActivity) {
        this.activity = blockProccessListActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.keyword = this.activity.materialSearchInput.getText().toString();
        // Set before loading so the refresh task replaces the current rows rather than appending
        // to them.
        this.activity.isFiltering = true;
        this.activity.showProgressView();
        this.activity.loadPage(1, 20);
    }
}
