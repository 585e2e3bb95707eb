/*
 * Feeds a two-level list of authorities into an expandable list, reading every row and checkbox
 * state from parallel lists owned by the activity: topAuthorities with topChecked for groups,
 * childAuthorities with childChecked for children. Row views are reused through an
 * AuthorityViewHolder kept in the view's tag. Each bind detaches the checkbox listener, sets the
 * stored state, then attaches a fresh GroupCheckListener or ChildCheckListener, so toggles write
 * back into the activity's lists and trigger a redraw. Expanding a group collapses the one tracked
 * in the activity's selectedIndex.
 */
package com.ixrelio.www.sysmgr;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneAuthority;
import com.ixrelio.www.R;

class AuthorityExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Package-visible so the check listeners can reach the activity's lists, buttons and adapter
     * through it.
     */
    final AuthorityActivity activity;

    AuthorityExpandableAdapter(final AuthorityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return activity.topAuthorities.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires childAuthorities to hold one inner list per group, in the same order as
        // topAuthorities, or the lookup throws IndexOutOfBoundsException.
        return activity.childAuthorities.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return activity.topAuthorities.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return activity.childAuthorities.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final StoneAuthority groupAuthority = (StoneAuthority) getGroup(groupPosition);
        // Only a fresh inflation looks up the child views; a recycled view already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_parent_authority, null);
            final TextView titleText = (TextView) convertView.findViewById(R.id.mainCenterText);
            final CheckBox textCheck = (CheckBox) convertView.findViewById(R.id.textCheck);
            final ImageView imageView = (ImageView) convertView.findViewById(R.id.expandableIndicator);
            // Only group rows show the indicator; child rows build their holder without one.
            imageView.setVisibility(View.VISIBLE);
            convertView.setTag(new AuthorityViewHolder(activity, titleText, textCheck, imageView));
        }

        final AuthorityViewHolder holder = (AuthorityViewHolder) convertView.getTag();
        holder.titleView.setText(groupAuthority.getAuthorityName());
        holder.titleView.setSelected(isExpanded);
        // Clearing the listener first stops setChecked on a recycled view from firing the previous
        // row's listener and writing into the wrong position.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(activity.topChecked.get(groupPosition));
        // A new listener on each bind captures the current groupPosition, because a recycled view
        // may have shown another group before.
        holder.checkBox.setOnCheckedChangeListener(new GroupCheckListener(this, groupPosition));
        holder.indicatorView.setSelected(isExpanded);
        return convertView;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final StoneAuthority childAuthority = (StoneAuthority) getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_child_authority, null);
            final TextView titleText = (TextView) convertView.findViewById(R.id.mainCenterText);
            final CheckBox textCheck = (CheckBox) convertView.findViewById(R.id.textCheck);
            convertView.setTag(new AuthorityViewHolder(activity, titleText, textCheck));
        }

        final AuthorityViewHolder holder = (AuthorityViewHolder) convertView.getTag();
        holder.titleView.setText(childAuthority.getAuthorityName());
        holder.checkBox.setOnCheckedChangeListener(null);
        // Child state is read from childChecked, indexed by group and then by child, with the same
        // detach, set and reattach order as group rows.
        holder.checkBox.setChecked(activity.childChecked.get(groupPosition).get(childPosition));
        holder.checkBox.setOnCheckedChangeListener(new ChildCheckListener(this, groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A negative selectedIndex means no group was open, so nothing is collapsed. Example: with
     * group 1 open, expanding group 3 collapses 1 and stores 3; expanding 1 again collapses
     * nothing.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        // Keep only one group expanded at a time
        if (activity.selectedIndex >= 0 && activity.selectedIndex != groupPosition) {
            activity.authorityList.collapseGroup(activity.selectedIndex);
        }
        activity.selectedIndex = groupPosition;
    }
}
