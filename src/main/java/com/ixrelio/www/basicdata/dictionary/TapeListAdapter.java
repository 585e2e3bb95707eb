/*
 * Feeds the activity's tapes list into a list view, one row per tape showing its name. A row is
 * inflated only when there is no view to recycle. Its widgets are then cached in a
 * DictionaryViewHolder stored as the view tag, and recycled rows reuse that holder. When the
 * activity flags a tape as selected, the row at selectedTapeIndex is drawn in the selected state
 * and every other bound row is cleared.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelio.www.R;

class TapeListAdapter extends BaseAdapter {
    final DataDictionaryActivity activity;

    TapeListAdapter(DataDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The size is read live from the activity, so after the activity changes tapes only
        // notifyDataSetChanged is needed.
        return activity.tapes.size();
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
            view = activity.getLayoutInflater().inflate(2130968980, null);
            viewHolder = new DictionaryViewHolder(this.activity);
            viewHolder.nameView = (TextView) view.findViewById(2131624350);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.icon);
            viewHolder.rowLayout = (RelativeLayout) view.findViewById(R.id.row);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (DictionaryViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(activity.tapes.get(position).getnameTape());
        // Selection states are only written while tapeSelected is true; otherwise a recycled row
        // keeps whatever selected state it was last given.
        if (activity.tapeSelected) {
            viewHolder.iconView.setSelected(position == activity.selectedTapeIndex);
            viewHolder.rowLayout.setSelected(position == activity.selectedTapeIndex);
            viewHolder.nameView.setSelected(position == activity.selectedTapeIndex);
            viewHolder.rowLayout.setSelected(position == activity.selectedTapeIndex);
        }
        return view;
    }
}
