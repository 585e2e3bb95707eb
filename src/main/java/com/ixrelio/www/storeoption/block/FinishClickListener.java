/*
 * Closes the single-block list screen when the view it is attached to is clicked.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final BlockListBySingleActivity activity;

    FinishClickListener(BlockListBySingleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
