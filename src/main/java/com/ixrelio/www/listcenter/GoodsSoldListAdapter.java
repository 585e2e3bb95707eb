/*
 * Binds each GoodsSoldItem in the activity's items list to a row showing a title, a period total
 * and a pie chart. On first use, getView inflates a row and caches its views in a
 * GoodsSoldViewHolder tag. On every call it then rebinds the text, chart styling, data, colors and
 * legend, so a recycled row carries nothing over from its previous item. getCount reads the
 * activity's list directly, so that list must be current before the list view asks for rows.
 */
package com.ixrelio.www.listcenter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.Legend.LegendPosition;
import com.ixrelio.www.R;

import java.util.ArrayList;

class GoodsSoldListAdapter extends BaseAdapter {

    final GoodsSoldListActivity activity;

    GoodsSoldListAdapter(GoodsSoldListActivity a){
        this.activity = a;
    }

    @Override
    public int getCount() {
        return this.activity.items.size();
    }

    /**
     * getView reads rows straight from activity.items, so the item and id lookups here carry no
     * row data.
     */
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
            GoodsSoldViewHolder holder = new GoodsSoldViewHolder(this.activity);
            LayoutInflater inflater = this.activity.getLayoutInflater();
            view = inflater.inflate(R.layout.goods_sold_listitem, null);
            holder.titleView = (TextView)view.findViewById(R.id.goods_sold_title);
            holder.totalLabelView = (TextView)view.findViewById(R.id.textView10);
            holder.valueView = (TextView)view.findViewById(R.id.textView13);
            holder.chart = (PieChart)view.findViewById(R.id.goods_sold_chart);
            view.setTag(holder);
        }

        GoodsSoldItem item = (GoodsSoldItem)this.activity.items.get(position);
        GoodsSoldViewHolder holder = (GoodsSoldViewHolder)view.getTag();
        holder.titleView.setText(item.title);
        // Position picks the label: 0 gives the daily total, 1 the weekly total, and every later
        // row the monthly total.
        holder.totalLabelView.setText(position == 0 ? "今日销售总额" : (position == 1 ? "本周销售总额" : "本月销售总额"));
        holder.valueView.setText(item.summary);
        holder.chart.setDrawYValues(true);
        holder.chart.setDrawXValues(false);
        holder.chart.setHoleColor(Color.rgb(235, 235, 235));
        holder.chart.setHoleRadius(60f);
        holder.chart.setDescription("");

        holder.chart.setDrawCenterText(false);
        holder.chart.setDrawHoleEnabled(true);
        holder.chart.setRotationAngle(0f);
        holder.chart.setValueTextColor(Color.BLACK);
        holder.chart.setValueTextSize(8f);
        holder.chart.setRotationEnabled(true);
        // Slices show percentages of the row's total rather than the raw values.
        holder.chart.setUsePercentValues(true);

        // The Entry at x-index i pairs value i with label i in xVals, so the values and labels
        // lists must line up by index.
        ArrayList<Entry> values = new ArrayList<Entry>();
        for(int i = 0; i < item.values.size(); i ++){
            float value = item.values.get(i).floatValue();
            Entry entry = new Entry(value, i);
            values.add(entry);
        }
        ArrayList<String> xVals = new ArrayList<String>();

        for(int i = 0; i < item.labels.size(); i ++){
            xVals.add(item.labels.get(i));
        }

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(0f);

        // Five ColorTemplate palettes plus holo blue are joined into one list. The data set reuses
        // the list from the start when there are more slices than colors.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for(int c:ColorTemplate.VORDIPLOM_COLORS){
            colors.add(c);
        }
        for(int c:ColorTemplate.JOYFUL_COLORS){
            colors.add(c);
        }
        for(int c:ColorTemplate.COLORFUL_COLORS){
            colors.add(c);
        }
        for(int c:ColorTemplate.LIBERTY_COLORS){
            colors.add(c);
        }
        for(int c:ColorTemplate.PASTEL_COLORS){
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        PieData data = new PieData(xVals, dataSet);
        holder.chart.setData(data);
        // Clears any highlight left on a recycled chart; invalidate then redraws it with the new
        // data.
        holder.chart.highlightValues((Highlight[]) null);
        holder.chart.invalidate();

        // Runs a 1500 ms animation on both axes each time the row is bound, including rebinds
        // while scrolling.
        holder.chart.animateXY(1500, 1500);

        Legend legend = holder.chart.getLegend();
        legend.setPosition(LegendPosition.RIGHT_OF_CHART);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(5f);

        return view;
    }
}
