/*
 * Closes the search screen by finishing BaseSearchActivity when clicked.
 */
package com.ixrelio.www.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener{

    final BaseSearchActivity activity;

    FinishClickListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
