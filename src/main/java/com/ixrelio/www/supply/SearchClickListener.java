package com.ixrelio.www.supply;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final PromptNotesActivity activity;

    SearchClickListener(PromptNotesActivity promptNotesActivity) {
        activity = promptNotesActivity;
    }

    @Override
    public void onClick(View v) {
        // Forwards the tap to the notes activity's openCompanyNews method.
        activity.openCompanyNews();
    }
}
