/*
 * Feeds the storehouse list from the activity's storehouses field and marks the row at
 * selectedStorehouseIndex as selected. Inflated rows keep a StorehouseViewHolder in their tag, so
 * recycled rows reuse the views already looked up.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.R;

class StorehouseAdapter extends BaseAdapter {

	final StorehouseActivity activity;

	StorehouseAdapter(StorehouseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.storehouses.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.storehouses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoneStorehouse storehouse = (StoneStorehouse) getItem(position);
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.storehouse_list_item_layout, null);
			TextView titleText = (TextView) convertView.findViewById(R.id.tv_storehouse_name);
			ImageView cireleImage = (ImageView) convertView.findViewById(R.id.iv_storehouse);
			RelativeLayout mRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_shop_item);
			convertView.setTag(new StorehouseViewHolder(activity, titleText, cireleImage, mRelativeLayout));
		}
		// The shadow view is not kept in the holder, so it is looked up again on every bind.
		View shadowView = convertView.findViewById(R.id.view_bg_shadow);
		shadowView.setSelected(position == activity.selectedStorehouseIndex);
		StorehouseViewHolder holder = (StorehouseViewHolder) convertView.getTag();
		holder.title.setText(storehouse.getStoreName());
		// All four selected flags are set again on each bind because a recycled view keeps the
		// previous position's state.
		holder.icon.setSelected(position == activity.selectedStorehouseIndex);
		holder.title.setSelected(position == activity.selectedStorehouseIndex);
		holder.container.setSelected(position == activity.selectedStorehouseIndex);
		return convertView;
	}
}
