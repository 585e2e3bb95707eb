/*
 * Applies a group checkbox toggle. It enables save and cancel, stores the group's flag, pushes the
 * same state to the group's children through setGroupChecked, and refreshes the list so those rows
 * redraw.
 */
package com.ixrelio.www.sysmgr;

import android.widget.CompoundButton;

class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final AuthorityExpandableAdapter adapter;
    private final int groupPosition;

    GroupCheckListener(final AuthorityExpandableAdapter adapter, final int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.activity.saveButton.setEnabled(true);
        adapter.activity.cancelButton.setEnabled(true);
        // The group flag is set directly from the checkbox, where the child path derives it.
        adapter.activity.topChecked.set(groupPosition, isChecked);
        adapter.activity.setGroupChecked(groupPosition, isChecked);
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
