/*
 * Applies a group checkbox toggle. It stores the group's flag, passes the group and value on to
 * the activity's setGroupChecked, and then redraws the filter list so the new state shows.
 */
package com.ixrelio.www.basicdata.materiel;

import android.widget.CompoundButton;

/**
 * Listens the group check event of the filter list in MaterialListActivity.
 */
class MaterialGroupCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MaterialGroupAdapter adapter;
    final int position;

    MaterialGroupCheckListener(MaterialGroupAdapter adap, int pos) {
        adapter = adap;
        position = pos;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.activity.groupChecked.set(position, isChecked);
        adapter.activity.setGroupChecked(position, isChecked);
        adapter.activity.filterAdapter.notifyDataSetChanged();
    }
}
