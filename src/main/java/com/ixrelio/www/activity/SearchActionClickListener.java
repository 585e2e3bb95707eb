/*
 * Starts a search by calling doSearch on the search activity when the action control is clicked.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SearchActionClickListener implements View.OnClickListener {

    final BaseSearchActivity activity;

    SearchActionClickListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doSearch();
    }
}
