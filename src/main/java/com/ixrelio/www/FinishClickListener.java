/*
 * Click listener that finishes the owning activity whenever its view is clicked, whatever view
 * triggered it.
 */
package com.ixrelio.www;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    private final BaseFragmentActivity activity;

    FinishClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
