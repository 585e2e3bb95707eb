/*
 * Click handler bound to a role row; it passes the role at its position to the activity's
 * editRole.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class RoleRemoveClickListener implements View.OnClickListener {
    final RoleListAdapter adapter;
    final int position;

    RoleRemoveClickListener(RoleListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.editRole(adapter.activity.roles.get(position));
    }
}
