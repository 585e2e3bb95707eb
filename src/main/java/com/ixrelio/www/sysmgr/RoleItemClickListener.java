/*
 * Forwards a tap on a role list row to the role activity, passing only the row position.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;
import android.widget.AdapterView;

class RoleItemClickListener implements AdapterView.OnItemClickListener {
    final RoleActivity activity;

    RoleItemClickListener(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onRoleItemClick(position);
    }
}
