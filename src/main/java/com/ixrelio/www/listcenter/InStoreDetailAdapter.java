/*
 * Lists the activity's stockItems as rows showing a name, two scaled amounts and two rounded
 * quantities, with a colored band that ties rows to pie slices. Views are found once per inflated
 * row and kept in an InStoreViewHolder tag. Each bind resets every field, including band
 * visibility, so recycled rows show no stale data.
 */
package com.ixrelio.www.listcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.www.R;

class InStoreDetailAdapter extends BaseAdapter {

    final InStoreCountActivity activity;

    InStoreDetailAdapter(InStoreCountActivity a){
        this.activity = a;
    }

    @Override
    public int getCount() {
        return this.activity.stockItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if(view == null){
            InStoreViewHolder holder = new InStoreViewHolder(this.activity);
            LayoutInflater inflater = this.activity.getLayoutInflater();
            view = inflater.inflate(R.layout.instore_detail_listitem, null);
            holder.nameView = (TextView)view.findViewById(R.id.textView26);
            holder.quantityAView = (TextView)view.findViewById(R.id.textView24);
            holder.quantityBView = (TextView)view.findViewById(R.id.textView35);
            holder.amountAView = (TextView)view.findViewById(R.id.textView25);
            holder.amountBView = (TextView)view.findViewById(R.id.textView45);
            holder.background = (TextView)view.findViewById(R.id.textView53);
            view.setTag(holder);
        }

        InStoreViewHolder holder = (InStoreViewHolder)view.getTag();

        // Rows inside pieItems take their own slice color. Later rows, except the last, share the
        // last slice's color, which needs pieItems to be non-empty. The last row hides its band.
        // With 3 pie items and 6 stock items, rows 0-2 get colors 0-2, rows 3-4 get color 2, and
        // row 5 gets none.
        if(position < this.activity.pieItems.size()){
            holder.background.setVisibility(View.VISIBLE);
            holder.background.setBackgroundColor((Integer)this.activity.chartColors.get(position));
        }
        else if(position < this.activity.stockItems.size() - 1){
            holder.background.setVisibility(View.VISIBLE);
            holder.background.setBackgroundColor((Integer)this.activity.chartColors.get(this.activity.pieItems.size() - 1));
        }
        else {
            holder.background.setVisibility(View.GONE);
            int gray = this.activity.getResources().getColor(R.color.mediumgray);
            holder.background.setBackgroundColor(gray);
        }

        InStoreDetailItem item = (InStoreDetailItem)this.activity.stockItems.get(position);
        holder.nameView.setText(item.name);
        // Amounts are divided by 1000000000 before formatValue3, so 2500000000 is shown as
        // formatValue3(2.5). Quantities are rounded half up to whole numbers.
        holder.quantityAView.setText("" + this.activity.formatValue3(item.amountA/1000000000));
        holder.quantityBView.setText("" + Math.round(item.quantityA));
        holder.amountAView.setText("" + this.activity.formatValue3(item.amountB/1000000000));
        holder.amountBView.setText("" + Math.round(item.quantityB));

        return view;
    }
}
