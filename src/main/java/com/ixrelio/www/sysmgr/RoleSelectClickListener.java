package com.ixrelio.www.sysmgr;

import android.view.View;

/**
 * Marks the row as selected and asks to delete its role.
 */
class RoleSelectClickListener implements View.OnClickListener {
    final RoleListAdapter adapter;
    final int position;

    RoleSelectClickListener(RoleListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.selectedPosition = position;
        adapter.activity.confirmDeleteSelected();
    }
}
