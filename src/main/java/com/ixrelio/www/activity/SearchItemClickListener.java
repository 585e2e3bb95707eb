/*
 * Runs a fresh search when a suggestion is picked, reading the keyword from the search box rather
 * than from the clicked item, and resetting refreshing and pageEnded as the editor action does
 * before calling requestSearch.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.www.api.AppSettings;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchMaterialActivity activity;

    SearchItemClickListener(SearchMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long rowId) {
        AppSettings.getInstance().hideKeyboard(activity);
        activity.refreshing = true;
        activity.pageEnded = false;
        activity.keyword = activity.searchInput.getText().toString().trim();
        activity.requestSearch();
    }
}
