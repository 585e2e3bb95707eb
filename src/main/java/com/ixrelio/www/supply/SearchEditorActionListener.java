/*
 * Runs the activity's search when the keyboard's search action fires.
 */
package com.ixrelio.www.supply;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SupplyAndPurchaseActivity activity;

    SearchEditorActionListener(SupplyAndPurchaseActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.activity.performSearch();
        }
        // Returns false even after searching, so the action is not reported as consumed and
        // default handling still applies.
        return false;
    }
}
