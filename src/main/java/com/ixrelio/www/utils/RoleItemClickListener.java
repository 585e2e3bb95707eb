/*
 * Row click handler for the role selector that ignores the view and id and toggles the adapter
 * item at the clicked position. That adapter was built with the same flags list that
 * RoleSubmitListener reads.
 */
package com.ixrelio.www.utils;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.www.sysmgr.CheckableRoleAdapter;

class RoleItemClickListener implements AdapterView.OnItemClickListener {
    final DialogUtils dialogUtils;
    final CheckableRoleAdapter adapter;

    RoleItemClickListener(DialogUtils dialogutils, CheckableRoleAdapter checkablerole) {
        dialogUtils = dialogutils;
        adapter = checkablerole;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        adapter.toggleItem(i);
    }
}
