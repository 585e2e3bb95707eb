/*
 * Toggles a filter child's checked flag when its row is tapped rather than its checkbox. It then
 * recomputes the group flag and redraws the filter list, in the same way as the child checkbox
 * listener.
 */
package com.ixrelio.www.basicdata.materiel;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Listens the child click event of the filter list in MaterialListActivity.
 */
class MaterialChildClickListener implements ExpandableListView.OnChildClickListener {

    final MaterialListActivity activity;

    MaterialChildClickListener(MaterialListActivity act) {
        activity = act;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // Flips the stored flag instead of reading a checkbox, so a row tapped twice returns to
        // its first state.
        activity.childChecked.get(groupPosition).set(childPosition,
                !activity.childChecked.get(groupPosition).get(childPosition));
        activity.groupChecked.set(groupPosition, activity.isGroupAllChecked(groupPosition));
        activity.filterAdapter.notifyDataSetChanged();
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }

}
