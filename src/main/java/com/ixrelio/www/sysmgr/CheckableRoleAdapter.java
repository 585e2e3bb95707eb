/*
 * List adapter that shows roles, each with a toggle, and keeps the checked flags in a list shared
 * with its creator. Positions 0 to roles.size()-1 are role rows, followed by one extra footer row
 * that stays invisible. Flags are read by position, so checkStates needs at least as many entries
 * as roles. A click on a row's check icon goes through RoleCheckClickListener, which flips the
 * flag in place.
 */
package com.ixrelio.www.sysmgr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ViewFinder;

import java.util.ArrayList;

public class CheckableRoleAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<StoneRole> roles;
    /**
     * Package-visible so RoleCheckClickListener can flip entries; index i belongs to roles.get(i).
     */
    ArrayList<Boolean> checkStates;

    public CheckableRoleAdapter(Context context, ArrayList<StoneRole> roles, ArrayList<Boolean> checkStates) {
        this.context = context;
        this.roles = roles;
        this.checkStates = checkStates;
    }

    @Override
    public int getCount() {
        // One more than the number of roles, to make room for the footer; with 3 roles the count
        // is 4 and position 3 is the footer.
        return roles.size() + 1;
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
    public int getItemViewType(int position) {
        // Type 1 only at position roles.size(), the footer; every role row is type 0.
        return roles.size() == position ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered; separate view types
                // keep footer views out of this branch.
                convertView = getInflater().inflate(R.layout.checkable_role_item, null);
            }
            TextView roleNameView = ViewFinder.findCachedView(convertView, R.id.role_name);
            TextView roleCheckView = ViewFinder.findCachedView(convertView, R.id.role_name_icon);
            roleNameView.setText(roles.get(position).getRoleName());
            roleCheckView.setSelected(checkStates.get(position));
            // A new listener is attached on every bind, so a recycled view acts on its current
            // position.
            roleCheckView.setOnClickListener(new RoleCheckClickListener(this, position, roleCheckView));
        }
        if (getItemViewType(position) == 1) {
            // The footer is inflated afresh each time and hidden, so it takes up space without
            // showing content.
            convertView = getInflater().inflate(R.layout.checkable_role_item_final, null);
            convertView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    /**
     * Flips one flag and then refreshes every row.
     */
    public void toggleItem(int position) {
        checkStates.set(position, !checkStates.get(position));
        notifyDataSetChanged();
    }
}
