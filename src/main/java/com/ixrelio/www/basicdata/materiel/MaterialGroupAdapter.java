/*
 * Feeds the expandable filter list from the activity's shared state. filterTapes gives one group
 * per dictionary type and filterValues gives each group's children, while groupChecked and
 * childChecked hold the checkbox flags at the same positions. Rows are reused through a
 * MaterialViewHolder stored as the view tag, and each bind attaches a fresh check listener that
 * carries the row's positions. Expanding a group collapses the one recorded in selectedGroup, so
 * at most one group stays open.
 */
package com.ixrelio.www.basicdata.materiel;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneDataDictionaryTape;
import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.www.R;

/**
 * Adapter for the filter list of MaterialListActivity.
 */
class MaterialGroupAdapter extends BaseExpandableListAdapter {

    final MaterialListActivity activity;

    MaterialGroupAdapter(MaterialListActivity act) {
        activity = act;
    }

    @Override
    public int getGroupCount() {
        return activity.filterTapes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return activity.filterValues.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return activity.filterTapes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return activity.filterValues.get(groupPosition).get(childPosition);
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final StoneDataDictionaryTape tape = (StoneDataDictionaryTape) getGroup(groupPosition);
        // Views are built only when no recycled view is offered; the holder keeps the subviews so
        // later binds skip findViewById.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.material_info_group, null);
            TextView nameView = (TextView) convertView.findViewById(R.id.widget_name);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.widget_checkbox);
            ImageView arrowView = (ImageView) convertView.findViewById(R.id.widget_arrow);
            // The arrow is shown on group rows only; child rows use a layout bound without one.
            arrowView.setVisibility(View.VISIBLE);
            convertView.setTag(new MaterialViewHolder(activity, nameView, checkBox, arrowView));
        }

        MaterialViewHolder holder = (MaterialViewHolder) convertView.getTag();
        holder.nameView.setText(tape.getnameTape());
        // The selected state of the name and arrow follows expansion, so selector drawables can
        // style an open group.
        holder.nameView.setSelected(isExpanded);

        // The listener is cleared before setChecked. Otherwise, binding a recycled view's state
        // would fire the old listener and write that value into another group's flags.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(activity.groupChecked.get(groupPosition));
        // A new listener on each bind captures this row's current group position.
        holder.checkBox.setOnCheckedChangeListener(new MaterialGroupCheckListener(this, groupPosition));

        holder.imageView.setSelected(isExpanded);
        return convertView;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final StoneDataDictionaryValue value = (StoneDataDictionaryValue) getChild(groupPosition,
                childPosition);
        if (convertView == null) {
            // Child rows build their holder without an image view, which leaves its imageView
            // null.
            convertView = activity.getLayoutInflater().inflate(R.layout.material_info_item_required, null);
            TextView nameView = (TextView) convertView.findViewById(R.id.widget_name);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.widget_checkbox);
            convertView.setTag(new MaterialViewHolder(activity, nameView, checkBox));
        }

        MaterialViewHolder holder = (MaterialViewHolder) convertView.getTag();
        holder.nameView.setText(value.getCodeValue());
        // Same detach, set and reattach order as for groups, so restoring a child's flag on a
        // reused view triggers no write.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(activity.childChecked.get(groupPosition).get(childPosition));
        holder.checkBox.setOnCheckedChangeListener(new MaterialChildCheckListener(this, groupPosition,
                childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Keep only one group expanded at a time
        if (activity.selectedGroup >= 0 && activity.selectedGroup != groupPosition) {
            // Collapsing the previous group here fires no expand callback, so selectedGroup is
            // updated only by the line below.
            activity.filterList.collapseGroup(activity.selectedGroup);
        }
        // Records the open group so the next expansion knows which one to collapse; a negative
        // selectedGroup means none is recorded.
        activity.selectedGroup = groupPosition;
    }

}
