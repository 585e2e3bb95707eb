/*
 * Routes a click on its view to the tie-plate fragment's chooseStorehouse; it keeps only the
 * fragment reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MoveTiePlateSelectStorehouseClickListener implements View.OnClickListener {
    final MoveTiePlateFragment fragment;

    MoveTiePlateSelectStorehouseClickListener(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.chooseStorehouse();
    }
}
