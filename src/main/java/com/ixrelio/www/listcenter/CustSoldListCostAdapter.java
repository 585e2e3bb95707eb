/*
 * Binds the cost records held by CustSoldListActivity to list rows, each showing a partner name, a
 * formatted amount and a colour swatch. The adapter keeps no data of its own. Count, swatch colour
 * and row contents are read from the activity's costRecords, costPercentRecords and chartColors on
 * each call, so the activity must update those lists before the list view re-reads the adapter.
 */
package com.ixrelio.www.listcenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneCostData;

class CustSoldListCostAdapter extends BaseAdapter {
    final CustSoldListActivity activity;

    CustSoldListCostAdapter(CustSoldListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Every cost record gets a row, including the final one, which gets no swatch.
        return this.activity.costRecords.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are bound by position straight from the activity's list, so no item object or
        // stable id is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        CustSoldListRowHolder holder;
        if (convertView == null) {
            holder = new CustSoldListRowHolder(this.activity);
            // The row is inflated without a parent, and its holder is stored as the tag so a
            // recycled row skips the view lookups.
            convertView = this.activity.getLayoutInflater().inflate(2130968987, null);
            holder.nameView = (TextView) convertView.findViewById(2131625634);
            holder.amountView = (TextView) convertView.findViewById(2131625386);
            holder.colorView = (TextView) convertView.findViewById(2131625669);
            convertView.setTag(holder);
        } else {
            holder = (CustSoldListRowHolder) convertView.getTag();
        }
        // The swatch is set for the row's current position, also on a recycled row.
        if (position < this.activity.costPercentRecords.size()) {
            holder.colorView.setVisibility(View.VISIBLE);
            holder.colorView.setBackgroundColor(((Integer) this.activity.chartColors.get(position % this.activity.chartColors.size())).intValue());
        } else if (position < this.activity.costRecords.size() - 1) {
            holder.colorView.setVisibility(View.VISIBLE);
            holder.colorView.setBackgroundColor(((Integer) this.activity.chartColors.get((this.activity.costPercentRecords.size() - 1) % this.activity.chartColors.size())).intValue());
        } else {
            holder.colorView.setVisibility(View.GONE);
            holder.colorView.setBackgroundColor(this.activity.getResources().getColor(2131558477));
        }
        StoneCostData record = (StoneCostData) this.activity.costRecords.get(position);
        holder.nameView.setText(record.getPartnerName());
        // Appending an empty string turns whatever formatAmount returns into the text for the
        // amount view.
        holder.amountView.setText(this.activity.formatAmount(record.getAmount()) + "");
        return convertView;
    }
}
