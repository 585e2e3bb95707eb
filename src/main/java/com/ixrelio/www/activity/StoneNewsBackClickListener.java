/*
 * Finishes the news screen when the back control is clicked, returning to the previous screen.
 */
package com.ixrelio.www.activity;

import android.view.View;

class StoneNewsBackClickListener
        implements View.OnClickListener {

    final StoneNewsActivity activity;

    StoneNewsBackClickListener(StoneNewsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
