/*
 * Toggles one permission entry in the grouped authority list and keeps the group's header check in
 * step with its children.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;
import android.widget.ExpandableListView;

class AuthorityChildClickListener implements ExpandableListView.OnChildClickListener {
    final AuthorityActivity activity;

    AuthorityChildClickListener(AuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // Any child click counts as an edit, so save and cancel are enabled; their own handlers
        // disable them again.
        activity.saveButton.setEnabled(true);
        activity.cancelButton.setEnabled(true);
        // Flips the stored flag for this child, for example group 2, child 3 going from false to
        // true.
        activity.childChecked.get(groupPosition).set(childPosition,
                !activity.childChecked.get(groupPosition).get(childPosition));
        // The group flag is recomputed only after the flip, so it reflects the new child state.
        activity.topChecked.set(groupPosition, activity.isGroupAllChecked(groupPosition));
        activity.adapter.notifyDataSetChanged();
        // Returning false leaves the click unconsumed, so the list still gets its default
        // handling.
        return false;
    }
}
