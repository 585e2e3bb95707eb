/*
 * Turns the plate check list activity's plateCheckLists into list rows. Each row shows one check
 * list's id, creation date, store, storage and owner names. The adapter keeps no copy and reads
 * the activity's list on every call, so the activity only has to notify after changing it. Rows
 * are reused: a view holder with its text views is built once per inflated row and kept in the
 * view's tag.
 */
package com.ixrelio.www.checkstore;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateCheckList;
import com.ixrelio.www.R;

class CheckListAdapter extends BaseAdapter {
	final PlateCheckListActivity activity;

	CheckListAdapter(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The row count follows the activity's list directly, so it must not change without a
		// notify.
		return this.activity.plateCheckLists.size();
	}

	@Override
	public Object getItem(int paramInt) {
		return null;
	}

	@Override
	public long getItemId(int paramInt) {
		return 0L;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {
		CheckListViewHolder holder;
		StonePlateCheckList plateCheckList;
		// Only a fresh row is inflated and wired up. A recycled row already carries its holder in
		// its tag, which is read back just below.
		if (paramView == null) {
			paramView = this.activity.getLayoutInflater().inflate(
					R.layout.activity_plate_check_list_item, null);
			holder = new CheckListViewHolder(activity);
			holder.checkListIdView = ((TextView) paramView
					.findViewById(R.id.checkListId));
			holder.createDateView = ((TextView) paramView
					.findViewById(R.id.checkCreatedDate));
			holder.storeNameView = ((TextView) paramView
					.findViewById(R.id.storeName));
			holder.storageNameView = ((TextView) paramView
					.findViewById(R.id.storageName));
			holder.ownerNameView = ((TextView) paramView
					.findViewById(R.id.ownerName));
			holder.listTitleView = ((TextView) paramView.findViewById(R.id.subtitle));
			paramView.setTag(holder);
		}
		plateCheckList = this.activity.plateCheckLists.get(position);
		holder = (CheckListViewHolder) paramView.getTag();
		holder.checkListIdView.setText(plateCheckList.getCheckListId());
		holder.createDateView.setText(plateCheckList.getCreateDate());
		holder.storeNameView.setText(plateCheckList.getStoreName());
		holder.storageNameView.setText(plateCheckList.getStorageName());
		holder.ownerNameView.setText(plateCheckList.getOwnerName());
		return paramView;
	}
}
