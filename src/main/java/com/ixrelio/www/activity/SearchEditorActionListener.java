/*
 * Starts a fresh search from the keyboard's search action. It marks the list as refreshing and not
 * at its last page, hides the suggestions and the keyboard, takes the trimmed input as the keyword
 * and calls requestSearch.
 */
package com.ixrelio.www.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixrelio.www.api.AppSettings;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchMaterialActivity activity;

    SearchEditorActionListener(SearchMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.refreshing = true;
            activity.pageEnded = false;
            activity.searchInput.dismissDropDown();
            AppSettings.getInstance().hideKeyboard(activity);
            activity.keyword = v.getText().toString().trim();
            activity.requestSearch();
            return true;
        }
        // Other editor actions return false so their default handling still runs.
        return false;
    }
}
