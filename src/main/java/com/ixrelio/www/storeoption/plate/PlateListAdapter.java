/*
 * Builds the plate list rows directly from the activity's plates list, reading it on every call
 * and keeping no data of its own. Each row shows the material, type, storehouse, piece count and
 * area, and its share icon is wired to that row's position. Anyone who changes plates must then
 * call notifyDataSetChanged.
 */
package com.ixrelio.www.storeoption.plate;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlatestock;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.ViewFinder;

import com.ixrelio.www.api.AppSettings;

class PlateListAdapter extends BaseAdapter {

    final PlateListActivity activity;

    PlateListAdapter(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows plates directly, so it is only correct once the adapter has been
        // notified of changes.
        return activity.plates.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Here position indexes plates directly, without the header offset that the click listener
        // subtracts.
        StonePlatestock plate = activity.plates.get(position);

        // 处理视图
        if (convertView == null) {
            // A row is inflated only when no recycled view is passed in; otherwise the old row's
            // views are overwritten.
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_store, null);
        }

        TextView materialText = (TextView) ViewFinder.findCachedView(convertView, R.id.list_item_store_material);
        TextView materialTypeText = (TextView) ViewFinder.findCachedView(convertView, R.id.list_item_store_blocktype);
        TextView storeText = (TextView) ViewFinder.findCachedView(convertView, R.id.list_item_store_store);
        TextView pieceText = (TextView) ViewFinder.findCachedView(convertView, R.id.list_item_store_piece);
        TextView areaText = (TextView) ViewFinder.findCachedView(convertView, R.id.list_item_store_area);
        ImageView shareView = (ImageView) ViewFinder.findCachedView(convertView, R.id.list_item_store_share);

        // A new listener is set every time, so a recycled row shares the position it now shows,
        // not the one it was built for.
        shareView.setOnClickListener(new ItemDeleteClickListener(this, position));
        materialText.setText(plate.getMaterielName());
        materialTypeText.setText(plate.getMaterielTypeValue());
        storeText.setText(plate.getStoreName());
        pieceText.setText(plate.getPlateNumber() + "片");
        // The area is divided by the square-metre unit factor: for example, an area of 2500 with a
        // factor of 1000 gives 2.5, which is then formatted to 2 digits and shown with m².
        double area = plate.getPlateArea() / AppSettings.getInstance().getUnitFactor("平方米");
        areaText.setText(NumberFormatUtil.getInstance().formatNumber(area, 2) + "m²");

        return convertView;
    }
}
