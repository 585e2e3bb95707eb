/*
 * On click, starts the fragment's addStore flow with a callback that holds this listener, so the
 * result reaches the same fragment.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MoveTiePlateStorehouseClickListener implements View.OnClickListener {
    final MoveTiePlateFragment fragment;

    MoveTiePlateStorehouseClickListener(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.addStore(new MoveTiePlateStorehouseSelectCallback(this));
    }
}
