/*
 * Routes a click on its view to the tie-plate fragment's toggleSelectAll; it keeps only the
 * fragment reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MoveTiePlateSelectAllClickListener implements View.OnClickListener {
    final MoveTiePlateFragment fragment;

    MoveTiePlateSelectAllClickListener(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleSelectAll();
    }
}
