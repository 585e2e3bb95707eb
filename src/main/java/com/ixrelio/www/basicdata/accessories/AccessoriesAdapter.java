package com.ixrelio.www.basicdata.accessories;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows the activity's accessory list, one name per row. The list is refilled in place by the
 * search watcher, so the adapter always reads the activity's current list.
 */
class AccessoriesAdapter extends BaseAdapter {
	final AccessoriesListActivity activity;

	AccessoriesAdapter(AccessoriesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.accessoriesData.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.accessoriesData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) view.findViewById(android.R.id.text1))
				.setText(activity.accessoriesData.get(position).getAccessoriesName());
		return view;
	}
}
