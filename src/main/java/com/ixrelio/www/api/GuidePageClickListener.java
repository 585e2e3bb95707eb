package com.ixrelio.www.api;

import android.view.View;

/**
 * A tap on the guide moves it on.
 */
class GuidePageClickListener implements View.OnClickListener {

    final GuideDialog dialog;

    GuidePageClickListener(GuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.next();
    }
}
