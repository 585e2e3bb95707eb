/*
 * Click handler that finishes the NotesActivity it was built with, returning to the previous
 * screen.
 */
package com.ixrelio.www.activity;

import android.view.View;

class NotesCloseListener implements View.OnClickListener {
    final NotesActivity activity;

    NotesCloseListener(NotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
