/*
 * Keyboard action handler for the goods search field. The search action key submits the search on
 * the activity. Every action returns false, so the editor's default handling still runs.
 */
package com.ixrelio.www.supply;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PromptGoodsSearchEditorActionListener implements TextView.OnEditorActionListener {
    final PromptGoodsSearchDateilActivity activity;

    PromptGoodsSearchEditorActionListener(PromptGoodsSearchDateilActivity promptGoodsSearchDateilActivity) {
        activity = promptGoodsSearchDateilActivity;
    }

    @Override
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.submitSearch();
            return false;
        }
        return false;

    }
}
