/*
 * Empties the search input. Setting empty text also fires the input's text watchers, which lets a
 * watcher such as SearchClearVisibilityWatcher hide the clear button.
 */
package com.ixrelio.www.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

    final BaseSearchActivity activity;

    ClearSearchClickListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
