/*
 * Click handler that finishes the new group screen without creating any group or setting a result.
 */
package com.ixrelio.www.activity;

import android.view.View;

class NewGroupCloseListener implements View.OnClickListener {
    final NewGroupActivity activity;

    NewGroupCloseListener(NewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
