/*
 * Click listener that passes the web fragment's url to ActionManager.openUrl.
 */
package com.ixrelio.www.webkit;

import android.view.View;

final class CaseActionClickListener implements View.OnClickListener {

    final CaseActivity activity;

    CaseActionClickListener(CaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The url is read on each click, not when the listener is built.
        ActionManager.getInstance().openUrl(activity.webFragment.url);
    }
}
