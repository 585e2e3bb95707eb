/*
 * Routes a click on its view to the tie-plate fragment's chooseStorage; it keeps only the fragment
 * reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MoveTiePlateSelectStorageClickListener implements View.OnClickListener {
    final MoveTiePlateFragment fragment;

    MoveTiePlateSelectStorageClickListener(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.chooseStorage();
    }
}
