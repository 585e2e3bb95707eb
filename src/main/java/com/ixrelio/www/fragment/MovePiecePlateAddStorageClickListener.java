/*
 * Routes a click on its view to the piece-plate fragment's createStorage; it keeps only the
 * fragment reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MovePiecePlateAddStorageClickListener implements View.OnClickListener {
    final MovePiecePlateFragment fragment;

    MovePiecePlateAddStorageClickListener(MovePiecePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.createStorage();
    }
}
