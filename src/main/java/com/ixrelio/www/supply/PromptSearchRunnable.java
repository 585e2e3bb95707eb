/*
 * Runnable that hides the soft keyboard of the search activity through AppSettings when it runs.
 */
package com.ixrelio.www.supply;

import com.ixrelio.www.api.AppSettings;

class PromptSearchRunnable implements Runnable {
    final PromptGoodsSearchDateilActivity activity;

    PromptSearchRunnable(PromptGoodsSearchDateilActivity promptGoodsSearchDateilActivity) {
        activity = promptGoodsSearchDateilActivity;
    }

    @Override
    public void run() {
        AppSettings.getInstance().hideSoftInput(activity);
    }
}
