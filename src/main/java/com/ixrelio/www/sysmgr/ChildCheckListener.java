/*
 * Applies a child checkbox toggle. It enables save and cancel, stores the child's new state, asks
 * isGroupAllChecked for the parent group's flag, and refreshes the list so the group row redraws.
 */
package com.ixrelio.www.sysmgr;

import android.widget.CompoundButton;

class ChildCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final int groupPosition;
    private final int childPosition;
    private final AuthorityExpandableAdapter adapter;

    ChildCheckListener(final AuthorityExpandableAdapter adapter, final int groupPosition, final int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.activity.saveButton.setEnabled(true);
        adapter.activity.cancelButton.setEnabled(true);
        adapter.activity.childChecked.get(groupPosition).set(childPosition, isChecked);
        // Runs after the child write so isGroupAllChecked sees the new value.
        adapter.activity.topChecked.set(groupPosition, adapter.activity.isGroupAllChecked(groupPosition));
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
