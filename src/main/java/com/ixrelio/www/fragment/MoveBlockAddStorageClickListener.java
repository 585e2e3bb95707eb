/*
 * Routes a click on its view to the block fragment's createStorage; it holds no state beyond the
 * fragment reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MoveBlockAddStorageClickListener implements View.OnClickListener {
    final MoveBlockFragment fragment;

    MoveBlockAddStorageClickListener(MoveBlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.createStorage();
    }
}
