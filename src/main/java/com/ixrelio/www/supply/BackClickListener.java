/*
 * Closes the purchase notes screen: a click on the view it is attached to finishes the held
 * activity.
 */
package com.ixrelio.www.supply;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    PurchaseNotesActivity activity;

    BackClickListener(PurchaseNotesActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
