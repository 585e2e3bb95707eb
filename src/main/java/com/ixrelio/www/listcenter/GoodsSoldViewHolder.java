/*
 * Caches the views found once per inflated goods-sold row, so GoodsSoldListAdapter.getView can
 * rebind them without repeating findViewById.
 */
package com.ixrelio.www.listcenter;

import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

class GoodsSoldViewHolder {

    final GoodsSoldListActivity activity;
    TextView titleView;
    TextView totalLabelView;
    TextView valueView;
    PieChart chart;

    GoodsSoldViewHolder(GoodsSoldListActivity a) {
        this.activity = a;
    }
}
