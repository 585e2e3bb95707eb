/*
 * When a search suggestion is tapped, selects the store whose name matches the typed text, after
 * setting the flags for a first-page load.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;
import android.widget.AdapterView;

class ListSearchItemClickListener implements AdapterView.OnItemClickListener {
    final BlockInstoreListActivity activity;

    ListSearchItemClickListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.firstPage = true;
        activity.loadingMore = false;
        String searchKey = activity.storeSearchView.getText().toString();
        // The typed text is used, not the clicked position. A result of -1 means no name matched,
        // and nothing is selected.
        int index = activity.indexOfStoreName(searchKey);
        if (index != -1) {
            activity.onStoreSelected(index);
        }
    }
}
