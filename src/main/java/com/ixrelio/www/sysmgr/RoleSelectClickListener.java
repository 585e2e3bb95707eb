package com.ixrelio.www.sysmgr;

import android.view.View;

/**
 * Marks the row as selected and redraws the list.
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
        adapter.activity.refreshList();
    }
}
