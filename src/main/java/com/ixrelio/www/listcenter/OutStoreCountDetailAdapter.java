/*
 * Binds OutStoreCountActivity's slabItems to the same four-view rows as OutStoreCountAdapter, with
 * slabFilteredItems deciding which rows get their own pie colour. Colours are indexed by position
 * without wrapping, so pieColors must hold at least slabFilteredItems.size() entries. Amounts are
 * scaled for formatVolume rather than formatPreciseValue.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class OutStoreCountDetailAdapter extends BaseAdapter {
    final OutStoreCountActivity activity;

    OutStoreCountDetailAdapter(OutStoreCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.slabItems.size();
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
            convertView = this.activity.getLayoutInflater().inflate(2130968989, null);
            holder.nameView = (TextView) convertView.findViewById(2131625634);
            holder.amountView = (TextView) convertView.findViewById(2131625671);
            holder.countView = (TextView) convertView.findViewById(2131625386);
            holder.colorView = (TextView) convertView.findViewById(2131625669);
            convertView.setTag(holder);
        } else {
            holder = (OutStoreCountViewHolder) convertView.getTag();
        }
        // For 4 items and 2 filtered, positions 0 and 1 take pie colours 0 and 1, position 2
        // reuses colour 1 and position 3 hides the swatch. A recycled row gets both its visibility
        // and its colour reset here.
        if (i < this.activity.slabFilteredItems.size()) {
            holder.colorView.setVisibility(View.VISIBLE);
            holder.colorView.setBackgroundColor(((Integer) this.activity.pieColors.get(i)).intValue());
        } else if (i < this.activity.slabItems.size() - 1) {
            holder.colorView.setVisibility(View.VISIBLE);
            holder.colorView.setBackgroundColor(((Integer) this.activity.pieColors.get(this.activity.slabFilteredItems.size() - 1)).intValue());
        } else {
            holder.colorView.setVisibility(View.GONE);
            holder.colorView.setBackgroundColor(this.activity.getResources().getColor(2131558477));
        }
        OutStoreCountDetailItem item = (OutStoreCountDetailItem) this.activity.slabItems.get(i);
        holder.nameView.setText(item.title);
        // amount is divided by 1,000,000 before formatVolume, so 2,500,000 is passed as 2.5. The
        // count below rounds value to the nearest whole number.
        holder.amountView.setText(this.activity.formatVolume(item.amount / 1000000.0f) + "");
        holder.countView.setText(Math.round(item.value) + "");
        return convertView;
    }
}
