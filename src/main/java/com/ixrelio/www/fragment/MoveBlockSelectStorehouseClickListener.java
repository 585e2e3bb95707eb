/*
 * Routes a click on its view to the block fragment's showStorehousePicker; it keeps only the
 * fragment reference.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MoveBlockSelectStorehouseClickListener implements View.OnClickListener {
    final MoveBlockFragment fragment;

    MoveBlockSelectStorehouseClickListener(MoveBlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showStorehousePicker();
    }
}
