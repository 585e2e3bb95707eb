/*
 * Writes a checkbox change into MoveTiePlateFragment.checked at this row's index, then has the
 * fragment refresh its select-all button so that button matches the new selection.
 */
package com.ixrelio.www.fragment;

import android.widget.CompoundButton;

/**
 * Name：PieceCheckListener <br/>
 */
class PieceCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PieceListAdapter adapter;
    final int position;

    PieceCheckListener(PieceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.fragment.checked.set(position, isChecked);
        adapter.fragment.refreshSelectAllButton();
    }
}
