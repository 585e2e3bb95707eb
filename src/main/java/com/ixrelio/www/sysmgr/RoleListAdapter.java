/*
 * List adapter for the role screen that reads row text straight from the activity's roleNames. For
 * each row it binds two actions: the view_role control edits that role, and the search icon
 * selects the row for deletion.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;

class RoleListAdapter extends BaseAdapter {
    final RoleActivity activity;

    RoleListAdapter(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.roleNames.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered; listeners are replaced on
        // every bind so they use the current position.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.role_listview_item, null);
        }
        ((TextView) convertView.findViewById(R.id.role_item_name)).setText(activity.roleNames.get(position));
        // The row position indexes both roleNames here and roles in the listeners, so the two
        // lists must line up.
        convertView.findViewById(R.id.view_role).setOnClickListener(new RoleRemoveClickListener(this, position));
        ((ImageView) convertView.findViewById(R.id.role_search_icon)).setOnClickListener(new RoleSelectClickListener(this, position));
        return convertView;
    }
}
