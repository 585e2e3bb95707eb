package com.ixrelio.www.adapter;

import android.view.View;

/**
 * The delete button of one row: hands the row's position to its adapter.
 */
class RowDeleteClickListener implements View.OnClickListener {
    final RowDeleter deleter;
    final int position;

    RowDeleteClickListener(RowDeleter deleter, int position) {
        this.deleter = deleter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        deleter.onDeleteItem(position);
    }
}
