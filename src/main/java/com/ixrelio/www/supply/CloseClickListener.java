/*
 * Click handler that closes the notes activity it was built with by calling finish on it.
 */
package com.ixrelio.www.supply;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PromptNotesActivity activity;

    CloseClickListener(PromptNotesActivity promptNotesActivity) {
        activity = promptNotesActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
