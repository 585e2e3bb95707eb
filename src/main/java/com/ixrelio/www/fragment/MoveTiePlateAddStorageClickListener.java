/*
 * Routes a click on its view to the tie-plate fragment's openStorehouse; it keeps only the
 * fragment reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MoveTiePlateAddStorageClickListener implements View.OnClickListener {
    final MoveTiePlateFragment fragment;

    MoveTiePlateAddStorageClickListener(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openStorehouse();
    }
}
