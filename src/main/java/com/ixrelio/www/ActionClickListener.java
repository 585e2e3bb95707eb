/*
 * Click listener that forwards any click on its view to the owning activity's onBackClick,
 * whichever view was clicked.
 */
package com.ixrelio.www;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    private final BaseFragmentActivity activity;

    ActionClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }
}
