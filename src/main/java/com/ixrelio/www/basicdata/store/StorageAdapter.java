/*
 * Feeds the storage list from the activity's storages field. It reads that field on every call, so
 * a list that the activity swaps in is picked up after notifyDataSetChanged. Each row is marked
 * selected when its position equals selectedStorageIndex.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.R;

class StorageAdapter extends BaseAdapter {
	final StorehouseActivity activity;

	StorageAdapter(StorehouseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.storages.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.storages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final StoneStorage storage = (StoneStorage) getItem(position);
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.storage_list_item_layout, null);
			// The tag holds the name TextView itself, so recycled rows skip findViewById and the
			// cast below depends on it.
			convertView.setTag((TextView)convertView.findViewById(R.id.tv_storage_name));
		}
		TextView nameText = (TextView)convertView.getTag();
		nameText.setText(storage.getStorageName());
		// Selection is set again on every bind because a recycled view may still carry the state
		// of another position.
		nameText.setSelected(position == activity.selectedStorageIndex);
		return convertView;
	}

}
