/*
 * On click, starts the fragment's addStore flow with a callback that holds this listener, so the
 * added storehouse reaches the same fragment.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MovePiecePlateStorehouseClickListener implements View.OnClickListener {
    final MovePiecePlateFragment fragment;

    MovePiecePlateStorehouseClickListener(MovePiecePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.addStore(new MovePiecePlateStorehouseSelectCallback(this));
    }
}
