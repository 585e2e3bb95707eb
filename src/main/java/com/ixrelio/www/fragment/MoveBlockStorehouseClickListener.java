/*
 * On click, starts the fragment's addStore flow with a callback that keeps this listener, so the
 * result reaches the same fragment.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MoveBlockStorehouseClickListener implements View.OnClickListener {
    final MoveBlockFragment fragment;

    MoveBlockStorehouseClickListener(MoveBlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.addStore(new MoveBlockStorehouseSelectCallback(this));
    }
}
