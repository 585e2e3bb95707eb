/*
 * Binds each entry of the activity's materials list to a row showing its name, type, color, line
 * and an 84 by 84 thumbnail with a placeholder. Row subviews come from ViewFinder's per-view
 * cache. The image request built for the icon is also handed to the icon's click listener to open
 * the image browser. The arrow is hidden in picking mode, where a tap returns a result instead of
 * opening details.
 */
package com.ixrelio.www.basicdata.materiel;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ImageRequest;

import com.ixrelio.www.utils.ViewFinder;

/**
 * Adapter for list view of MaterialListActivity.
 */
class MaterialListAdapter extends BaseAdapter {

    final MaterialListActivity activity;

    MaterialListAdapter(MaterialListActivity act) {
        activity = act;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered. A reused row is rebound in full, so every
        // field below must be set on each call or a previous item's values would show.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.material_list_item, null);
        }

        ImageView materialIcon = ViewFinder.findCachedView(convertView, R.id.material_icon);
        TextView materialName = ViewFinder.findCachedView(convertView, R.id.material_name);
        TextView materialTape = ViewFinder.findCachedView(convertView, R.id.material_tape);
        TextView materialUnit = ViewFinder.findCachedView(convertView, R.id.material_unit);
        TextView materialColor = ViewFinder.findCachedView(convertView, R.id.material_color);
        TextView materialLine = ViewFinder.findCachedView(convertView, R.id.material_line);
        ImageView arrowIcon = ViewFinder.findCachedView(convertView, R.id.material_arrow);

        materialName.setText(activity.materials.get(position).getMaterialName());
        String materialTapeText = activity.materials.get(position).getMaterialTapeValue();
        String colorText = activity.materials.get(position).getColorValue();
        String lineText = activity.materials.get(position).getLineValue();
        materialTape.setText(materialTapeText);
        // The unit view is hidden for every row.
        materialUnit.setVisibility(View.GONE);
        materialColor.setText(colorText);
        materialLine.setText(lineText);
        ImageRequest imageRequest = ImageLoader.with(activity).setUrl(activity.materials.get(position)
                .getImageUrl()).placeholder(R.drawable.icon_placeholder).size(84, 84);
        imageRequest.into(materialIcon);

        // Tied to inStore in the same way as the item click listener, which returns the code
        // instead of opening a detail screen in that mode.
        arrowIcon.setVisibility(activity.inStore ? View.GONE : View.VISIBLE);

        // A new listener on each bind ties the icon to this position, replacing the one left from
        // the row's previous item.
        materialIcon.setOnClickListener(new MaterialImageClickListener(this, position, imageRequest));
        return convertView;
    }

    @Override
    public int getCount() {
        return activity.materials.size();
    }

    /**
     * getItem returns null and getItemId returns 0; the listeners in this package read
     * activity.materials by index instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
