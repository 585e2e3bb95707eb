/*
 * Click listener that finishes the CaseActivity it was built with, whatever view was clicked.
 */
package com.ixrelio.www.webkit;

import android.view.View;

final class CaseBackClickListener implements View.OnClickListener {

    final CaseActivity activity;

    CaseBackClickListener(CaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
