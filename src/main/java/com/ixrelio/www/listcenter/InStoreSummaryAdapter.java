/*
 * Lists the activity's otherItems as rows showing a name, two scaled amounts and two rounded
 * quantities, reusing the in-store detail row layout and InStoreViewHolder. Views are looked up
 * once per inflated row and cached as its tag. Each bind resets the text and the band's color and
 * visibility, so recycled rows keep nothing from earlier items.
 */
package com.ixrelio.www.listcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.www.R;

class InStoreSummaryAdapter extends BaseAdapter {

    final InStoreCountActivity activity;

    InStoreSummaryAdapter(InStoreCountActivity a){
        this.activity = a;
    }

    @Override
    public int getCount() {
        return this.activity.otherItems.size();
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

        // Rows inside pieOtherItems take their own slice color. Later rows, except the last, share
        // the last slice's color, which needs pieOtherItems to be non-empty. The last row hides
        // its band. With 2 pie items and 5 rows, rows 0-1 get colors 0-1, rows 2-3 get color 1,
        // and row 4 gets none.
        if(position < this.activity.pieOtherItems.size()){
            holder.background.setVisibility(View.VISIBLE);
            holder.background.setBackgroundColor((Integer)this.activity.chartColors.get(position));
        }
        else if(position < this.activity.otherItems.size() - 1){
            holder.background.setVisibility(View.VISIBLE);
            holder.background.setBackgroundColor((Integer)this.activity.chartColors.get(this.activity.pieOtherItems.size() - 1));
        }
        else {
            holder.background.setVisibility(View.GONE);
            int gray = this.activity.getResources().getColor(R.color.mediumgray);
            holder.background.setBackgroundColor(gray);
        }

        InStoreSummaryItem item = (InStoreSummaryItem)this.activity.otherItems.get(position);
        holder.nameView.setText(item.name);
        // Amounts are divided by 1000000 before formatValue2, so 3500000 is shown as
        // formatValue2(3.5). Quantities go through Math.round, so 7.5 becomes 8.
        holder.quantityAView.setText("" + this.activity.formatValue2(item.amountA/1000000));
        holder.quantityBView.setText("" + Math.round(item.quantityA));
        holder.amountAView.setText("" + this.activity.formatValue2(item.amountB/1000000));
        holder.amountBView.setText("" + Math.round(item.quantityB));

        return view;
    }
}
