/*
 * Routes a click on its view to the piece-plate fragment's showStorehousePicker; it keeps only the
 * fragment reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MovePiecePlateSelectStorehouseClickListener implements View.OnClickListener {
    final MovePiecePlateFragment fragment;

    MovePiecePlateSelectStorehouseClickListener(MovePiecePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showStorehousePicker();
    }
}
