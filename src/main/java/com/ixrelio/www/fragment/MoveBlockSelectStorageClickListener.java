/*
 * Routes a click on its view to the block fragment's showStoragePicker; it keeps only the fragment
 * reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MoveBlockSelectStorageClickListener implements View.OnClickListener {
    final MoveBlockFragment fragment;

    MoveBlockSelectStorageClickListener(MoveBlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showStoragePicker();
    }
}
