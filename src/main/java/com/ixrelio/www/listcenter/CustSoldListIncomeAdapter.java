/*
 * Binds the income records held by CustSoldListActivity to list rows showing a partner name, a
 * formatted amount and a colour swatch. It mirrors the cost adapter, with incomeRecords and
 * incomePercentRecords in place of the cost lists. Nothing is cached in the adapter: each call
 * reads the activity's lists and chartColors, so the activity must fill them before the list view
 * asks for rows.
 */
package com.ixrelio.www.listcenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneIncomeData;

class CustSoldListIncomeAdapter extends BaseAdapter {
    final CustSoldListActivity activity;

    CustSoldListIncomeAdapter(CustSoldListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // There is one row per income record, the last included even though it gets no swatch.
        return this.activity.incomeRecords.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows read the activity's list by position, so no item or stable id is offered.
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
            // The row is inflated with no parent, and storing the holder as the tag lets a
            // recycled row skip the lookups below.
            convertView = this.activity.getLayoutInflater().inflate(2130968987, null);
            holder.nameView = (TextView) convertView.findViewById(2131625634);
            holder.amountView = (TextView) convertView.findViewById(2131625386);
            holder.colorView = (TextView) convertView.findViewById(2131625669);
            convertView.setTag(holder);
        } else {
            holder = (CustSoldListRowHolder) convertView.getTag();
        }
        // The swatch is decided for the row's current position, also on a reused view.
        if (position < this.activity.incomePercentRecords.size()) {
            holder.colorView.setVisibility(View.VISIBLE);
            holder.colorView.setBackgroundColor(((Integer) this.activity.chartColors.get(position % this.activity.chartColors.size())).intValue());
        } else if (position < this.activity.incomeRecords.size() - 1) {
            holder.colorView.setVisibility(View.VISIBLE);
            holder.colorView.setBackgroundColor(((Integer) this.activity.chartColors.get((this.activity.incomePercentRecords.size() - 1) % this.activity.chartColors.size())).intValue());
        } else {
            holder.colorView.setVisibility(View.GONE);
            holder.colorView.setBackgroundColor(this.activity.getResources().getColor(2131558477));
        }
        StoneIncomeData record = (StoneIncomeData) this.activity.incomeRecords.get(position);
        holder.nameView.setText(record.getPartnerName());
        // The empty string concatenation makes text from formatAmount's result, whatever its type.
        holder.amountView.setText(this.activity.formatAmount(record.getAmount()) + "");
        return convertView;
    }
}
