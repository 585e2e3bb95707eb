/*
 * Keeps the filter list's check state in step when a child checkbox toggles. It writes the new
 * value into the activity's per-child flags, recomputes the parent group's flag from its children,
 * and then redraws the filter list.
 */
package com.ixrelio.www.basicdata.materiel;

import android.widget.CompoundButton;

/**
 * Listens the child check event of the filter list in MaterialListActivity.
 */
class MaterialChildCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MaterialGroupAdapter adapter;
    final int groupPosition, childPosition;

    MaterialChildCheckListener(MaterialGroupAdapter adap, int group, int child) {
        adapter = adap;
        groupPosition = group;
        childPosition = child;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.activity.childChecked.get(groupPosition).set(childPosition, isChecked);
        // The group flag follows its children, so unchecking one child of a fully checked group
        // clears the group's box on the next redraw.
        adapter.activity.groupChecked.set(groupPosition,
                adapter.activity.isGroupAllChecked(groupPosition));
        adapter.activity.filterAdapter.notifyDataSetChanged();
    }
}
