/*
 * Routes a click on its view to the tie-plate fragment's submitMove; it keeps only the fragment
 * reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MoveTiePlateSubmitClickListener implements View.OnClickListener {
    final MoveTiePlateFragment fragment;

    MoveTiePlateSubmitClickListener(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitMove();
    }
}
