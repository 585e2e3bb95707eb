/*
 * Binds OutStoreCountActivity's rawItems to rows showing a title, a scaled and formatted amount, a
 * rounded count and a pie colour swatch. Colours come from the activity's pieColors, indexed by
 * position without wrapping, so pieColors needs at least as many entries as rawFilteredItems. All
 * data is read from the activity on each call.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class OutStoreCountAdapter extends BaseAdapter {
    final OutStoreCountActivity activity;

    OutStoreCountAdapter(OutStoreCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.rawItems.size();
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
    public View getView(int i, View convertView, ViewGroup parent) {
        OutStoreCountViewHolder holder;
        if (convertView == null) {
            holder = new OutStoreCountViewHolder(this.activity);
            // The row is inflated with no parent, and its holder is kept as the tag so recycled
            // rows reuse the four lookups.
            convertView = this.activity.getLayoutInflater().inflate(2130968989, null);
            holder.nameView = (TextView) convertView.findViewById(2131625634);
            holder.amountView = (TextView) convertView.findViewById(2131625671);
            holder.countView = (TextView) convertView.findViewById(2131625386);
            holder.colorView = (TextView) convertView.findViewById(2131625669);
            convertView.setTag(holder);
        } else {
            holder = (OutStoreCountViewHolder) convertView.getTag();
        }
        // Rows within rawFilteredItems take the pie colour at their own index, later rows before
        // the last share the colour of the last filtered entry, and the final row hides its
        // swatch. For 5 items and 3 filtered, positions 0 to 2 use colours 0 to 2, position 3 uses
        // colour 2 and position 4 has none.
        if (i < this.activity.rawFilteredItems.size()) {
            holder.colorView.setVisibility(View.VISIBLE);
            holder.colorView.setBackgroundColor(((Integer) this.activity.pieColors.get(i)).intValue());
        } else if (i < this.activity.rawItems.size() - 1) {
            holder.colorView.setVisibility(View.VISIBLE);
            holder.colorView.setBackgroundColor(((Integer) this.activity.pieColors.get(this.activity.rawFilteredItems.size() - 1)).intValue());
        } else {
            holder.colorView.setVisibility(View.GONE);
            holder.colorView.setBackgroundColor(this.activity.getResources().getColor(2131558477));
        }
        OutStoreCountItem item = (OutStoreCountItem) this.activity.rawItems.get(i);
        holder.nameView.setText(item.title);
        // amount is divided by 1.0E9 before formatPreciseValue, so 2.5E9 is passed as 2.5.
        holder.amountView.setText(this.activity.formatPreciseValue(item.amount / 1.0E9f) + "");
        // The count is value rounded to the nearest whole number; for example, 3.5 shows as 4 and
        // 3.4 as 3.
        holder.countView.setText(Math.round(item.value) + "");
        return convertView;
    }
}
