/*
 * Renders the list activity's out-store orders straight from its mainLists, so any change to that
 * list needs a later notifyDataSetChanged. Each row shows the order id, formatted date, name, tie
 * count and a cancel marker. Row views are reused when supplied, and their children are looked up
 * through ViewFinder.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateOutStoreMainList;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ViewFinder;

class PlateOutStoreListAdapter<T extends com.activeandroid.Model> extends BaseAdapter {
    final PlateOutStoreListActivity activity;

    PlateOutStoreListAdapter(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.mainLists.size();
    }

    @Override
    public Object getItem(int arg0) {
        return this.activity.mainLists.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports the same id, 0.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        View v = arg1;
        // A recycled view is reused when given. Otherwise the row layout is inflated with no
        // parent, which is what the lint suppression on this method covers.
        if (v == null) {
            LayoutInflater inflater = this.activity.getLayoutInflater();
            v = inflater.inflate(R.layout.rs_order_item_plate_out_store, null);
        }
        TextView orderIdText = (TextView) ViewFinder.findCachedView(v, R.id.order_no);
        TextView dateText = (TextView) ViewFinder.findCachedView(v, R.id.making_date);
        TextView abstractText = (TextView) ViewFinder.findCachedView(v, R.id.abstract_text);
        TextView numberText = (TextView) ViewFinder.findCachedView(v, R.id.number_out_store);
        ImageView cancelIcon = (ImageView) ViewFinder.findCachedView(v, R.id.cancel_icon);
        StonePlateOutStoreMainList order = this.activity.mainLists.get(arg0);

        orderIdText.setText(order.getOutStoreListId());
        dateText.setText(this.activity.formatDate(order.getOutStoreDate()));
        abstractText.setText(order.getOutStoreName());
        // The tie count is joined with the unit character, so a count of 12 shows as "12匝".
        numberText.setText(order.getTieNum() + "匝");
        String status = order.getOutStoreStatus();
        // Comparing constant-first means a null status does not throw and falls through to the
        // hidden branch.
        if ("撤销出库".equals(status)) {
            cancelIcon.setVisibility(View.VISIBLE);
        } else {
            // The else branch must run on every bind because the view may be recycled from a
            // cancelled row. INVISIBLE keeps the icon's space, so the row layout is the same
            // either way.
            cancelIcon.setVisibility(View.INVISIBLE);
        }

        return v;
    }

}
