package com.ixrelio.www.storeoption.plate;

import android.view.View;

/**
 * Starts contact selection on the tie list screen.
 */
class ContactPickClickListener2 implements View.OnClickListener {

    final PlateListByTieActivity activity;

    ContactPickClickListener2(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseContact();
    }
}
