package com.ixrelio.www.storeoption.plate;

import com.ixrelio.contentobj.StonePlateByTie;
import com.ixrelio.www.adapter.SearchTextWatcher;
import com.ixrelio.www.utils.ActiveRecordHelper;

/**
 * Filters the tie list from the local database as the search text changes. It swaps in the query
 * result as the activity's tieList and notifies the adapter.
 */
class TieSearchListener extends SearchTextWatcher {

    final PlateListByTieActivity activity;

    TieSearchListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String str) {
        // The query text is read from the activity's search input rather than from the str
        // argument.
        String searchStr = activity.searchInput.getText().toString();
        // Wildcards on both sides match any tie id containing the text, so "12" finds "A12" and
        // "120"; empty input matches every stored tie.
        activity.tieList = ActiveRecordHelper.getInstance().queryList(StonePlateByTie.class, "userTieId like ?", "%" + searchStr + "%");
        activity.adapter.notifyDataSetChanged();
    }
}
