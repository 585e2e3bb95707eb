/*
 * Closes the owning ParentDetailActivity when the bound view is clicked; initViews binds it to the
 * title bar's back arrow.
 */
package com.ixrelio.www.channelmgr;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ParentDetailActivity activity;

    FinishClickListener(ParentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
