/*
 * Binds the activity's fees list to list rows, showing each fee's name and an icon. Rows are
 * recycled through a FeeViewHolder kept in the view tag.
 */
package com.ixrelio.www.basicdata.fee;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class FeeListAdapter extends BaseAdapter {
    final FeeActivity activity;

    FeeListAdapter(FeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fees.size();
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
        FeeViewHolder viewHolder;
        if (convertView == null) {
            view = activity.getLayoutInflater().inflate(2130968910, null);
            viewHolder = new FeeViewHolder(this.activity);
            viewHolder.nameView = (TextView) view.findViewById(2131624340);
            viewHolder.iconView = (ImageView) view.findViewById(2131624037);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (FeeViewHolder) view.getTag();
        }
        viewHolder.nameView.setText(activity.fees.get(position).getFeeName());
        // Office codes ending in "null" get one icon and all others get the other; this is the
        // same test the item click uses to block editing.
        if (activity.fees.get(position).getofficeCode().endsWith("null")) {
            viewHolder.iconView.setImageResource(2130838884);
        } else {
            viewHolder.iconView.setImageResource(2130839348);
        }
        // INVISIBLE, unlike GONE, keeps the icon's space in picker mode, so the name does not
        // shift.
        viewHolder.iconView.setVisibility(activity.chooseMode ? View.INVISIBLE:View.VISIBLE);
        return view;
    }
}
