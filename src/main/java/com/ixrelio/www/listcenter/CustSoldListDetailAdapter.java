/*
 * Fills the detail list of CustSoldListDetailActivity with fee rows, each with a fee name, an
 * amount and a colour swatch. The activity's isIncome flag picks which pair of lists is used:
 * incomeItems with incomePercentItems, or costItems with costPercentItems. Both pairs share the
 * one chartColors list. Count, swatch and contents are read from the activity on every call, so
 * the flag and the chosen lists must agree whenever the list view asks for rows. Changing the flag
 * changes both the row count and the type cast in getView.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneCostDataItem;
import com.ixrelio.contentobj.StoneIncomeDataItem;
import com.ixrelio.www.utils.NumberFormatUtil;

class CustSoldListDetailAdapter extends BaseAdapter {
    final CustSoldListDetailActivity activity;

    CustSoldListDetailAdapter(CustSoldListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows the current mode, so after isIncome flips, the list view must re-read
        // the adapter before getView runs with positions from the other list.
        return this.activity.isIncome ? this.activity.incomeItems.size() : this.activity.costItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read by position from the activity's lists, so no item object or id is exposed
        // here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustSoldListDetailRowHolder holder;
        if (convertView == null) {
            holder = new CustSoldListDetailRowHolder(this.activity);
            // This uses the same layout and view ids as the cost and income adapters of the sold
            // list screen.
            convertView = this.activity.getLayoutInflater().inflate(2130968987, null);
            holder.nameView = (TextView) convertView.findViewById(2131625634);
            holder.amountView = (TextView) convertView.findViewById(2131625386);
            holder.colorView = (TextView) convertView.findViewById(2131625669);
            convertView.setTag(holder);
        } else {
            holder = (CustSoldListDetailRowHolder) convertView.getTag();
        }
        // The swatch is set on every call, for the current mode and position.
        // Income mode: rows inside incomePercentItems use their own chart colour, middle rows
        // use the last one, and the final row hides it.
        if (this.activity.isIncome) {
            if (position < this.activity.incomePercentItems.size()) {
                holder.colorView.setVisibility(View.VISIBLE);
                holder.colorView.setBackgroundColor(((Integer) this.activity.chartColors.get(position % this.activity.chartColors.size())).intValue());
            } else if (position < this.activity.incomeItems.size() - 1) {
                holder.colorView.setVisibility(View.VISIBLE);
                holder.colorView.setBackgroundColor(((Integer) this.activity.chartColors.get((this.activity.incomePercentItems.size() - 1) % this.activity.chartColors.size())).intValue());
            } else {
                holder.colorView.setVisibility(View.GONE);
                holder.colorView.setBackgroundColor(this.activity.getResources().getColor(2131558477));
            }
        } else if (position < this.activity.costPercentItems.size()) {
            holder.colorView.setVisibility(View.VISIBLE);
            holder.colorView.setBackgroundColor(((Integer) this.activity.chartColors.get(position % this.activity.chartColors.size())).intValue());
        } else if (position < this.activity.costItems.size() - 1) {
            holder.colorView.setVisibility(View.VISIBLE);
            holder.colorView.setBackgroundColor(((Integer) this.activity.chartColors.get((this.activity.costPercentItems.size() - 1) % this.activity.chartColors.size())).intValue());
        } else {
            holder.colorView.setVisibility(View.GONE);
            holder.colorView.setBackgroundColor(this.activity.getResources().getColor(2131558477));
        }
        // The cast must match the mode: income rows are StoneIncomeDataItem and cost rows are
        // StoneCostDataItem, and both show a fee name and an amount.
        if (this.activity.isIncome) {
            StoneIncomeDataItem incomeItem = (StoneIncomeDataItem) this.activity.incomeItems.get(position);
            holder.nameView.setText(incomeItem.getFeeName());
            // Amounts are formatted by NumberFormatUtil's shared instance with 2 as the second
            // argument, unlike the sold list adapters, which call their activity's formatAmount.
            holder.amountView.setText(NumberFormatUtil.getInstance().formatNumber(incomeItem.getAmount(), 2));
        } else {
            StoneCostDataItem costItem = (StoneCostDataItem) this.activity.costItems.get(position);
            holder.nameView.setText(costItem.getFeeName());
            holder.amountView.setText(NumberFormatUtil.getInstance().formatNumber(costItem.getAmount(), 2));
        }
        return convertView;
    }
}
