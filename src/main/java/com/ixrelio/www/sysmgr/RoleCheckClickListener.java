/*
 * Flips one role's checked flag in the adapter's shared list and mirrors the change on the clicked
 * icon.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;
import android.widget.TextView;

class RoleCheckClickListener implements View.OnClickListener {
    final CheckableRoleAdapter adapter;
    final int position;
    final TextView checkView;

    RoleCheckClickListener(CheckableRoleAdapter adapter, int position, TextView checkView) {
        this.adapter = adapter;
        this.position = position;
        this.checkView = checkView;
    }

    @Override
    public void onClick(View v) {
        adapter.checkStates.set(position, !adapter.checkStates.get(position));
        // The icon is toggled directly instead of calling notifyDataSetChanged, so only this row
        // is redrawn.
        checkView.setSelected(!checkView.isSelected());
    }
}
