/*
 * Routes a click on its view to the piece-plate fragment's showStoragePicker; it keeps only the
 * fragment reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MovePiecePlateSelectStorageClickListener implements View.OnClickListener {
    final MovePiecePlateFragment fragment;

    MovePiecePlateSelectStorageClickListener(MovePiecePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showStoragePicker();
    }
}
