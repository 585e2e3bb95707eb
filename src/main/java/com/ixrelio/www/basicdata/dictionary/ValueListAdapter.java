/*
 * Shows the activity's values list, one row per value with its code value as text. On each bind it
 * attaches a long-click listener for that position and marks the row selected when it matches
 * selectedValuePosition. It also picks the trailing icon by reading the same shared preferences
 * file that the value dialog writes defaults to. Rows are recycled through the
 * DictionaryViewHolder tag, and only the name view is looked up.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class ValueListAdapter extends BaseAdapter {
    final DataDictionaryActivity activity;

    ValueListAdapter(DataDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.values.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        DictionaryViewHolder viewHolder;
        if (convertView == null) {
            view = activity.getLayoutInflater().inflate(2130968981, (ViewGroup) null);
            viewHolder = new DictionaryViewHolder(this.activity);
            viewHolder.nameView = (TextView) view.findViewById(2131624351);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (DictionaryViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(activity.values.get(position).getCodeValue());
        TextView moreText = viewHolder.nameView;
        // A fresh listener is attached on every bind, so a recycled view reports its current
        // position rather than the one it was first built for.
        viewHolder.nameView.setOnLongClickListener(new ValueLongClickListener(this, moreText, position));
        viewHolder.nameView.setSelected(position == activity.selectedValuePosition);
        SharedPreferences shared = activity.getSharedPreferences("StoneDataDictionaryValue", 0);
        // A value is the default when the preference under its type code equals its code value;
        // the fallback "notDefalut" makes a missing key fail the match, and then only the leading
        // drawable is set.
        if (shared.getString(activity.values.get(position).getbasCodeTypeCode(), "notDefalut").equals(activity.values.get(position).getCodeValue())) {
            viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2130837873), (Drawable) null, activity.getResources().getDrawable(2130839228), (Drawable) null);
        } else {
            viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2130837873), (Drawable) null, (Drawable) null, (Drawable) null);
        }
        return view;
    }
}
