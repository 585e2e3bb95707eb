/*
 * Turns the detail activity's items into rows that compare each item's system total with its
 * counted quantity. Each row shows material, owner, owner tie id, size in millimetres, store,
 * storage, both quantities and a status of normal, surplus or shortage, in matching colours. Rows
 * reuse a view holder kept in the view tag. Each row's edit button gets a fresh
 * ItemCountClickListener that opens the count edit dialog for that row.
 */
package com.ixrelio.www.checkstore;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateCheckListItem;
import com.ixrelio.www.R;

@SuppressLint("InflateParams")
class CheckListDetailAdapter extends BaseAdapter {
	final PlateCheckListDetailActivity activity;

	CheckListDetailAdapter(PlateCheckListDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.items.size();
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
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {
		StonePlateCheckListItem checkListItem;
		CheckListDetailViewHolder holder;
		// Views are looked up only when a row is first inflated. Recycled rows keep the references
		// stored in their holder.
		if (paramView == null) {
			holder = new CheckListDetailViewHolder(activity);
			paramView = this.activity.getLayoutInflater().inflate(
					R.layout.activity_plate_check_list_detail_item, null);
			holder.iconView = ((ImageView) paramView.findViewById(R.id.tieCheckIgn));
			holder.materielNameView = ((TextView) paramView.findViewById(R.id.subtitle));
			holder.ownerNameView = ((TextView) paramView.findViewById(R.id.ownerName));
			holder.checkTypeView = ((TextView) paramView.findViewById(R.id.checkType));
			holder.ownerTieView = ((TextView) paramView.findViewById(R.id.ownerTie));
			holder.sizeView = ((TextView) paramView.findViewById(R.id.body));
			holder.storeNameView = ((TextView) paramView
					.findViewById(R.id.check_list_detail_item_storename_data));
			holder.storageNameView = ((TextView) paramView
					.findViewById(R.id.check_list_detail_item_storage_data));
			holder.totalQtyView = ((TextView) paramView.findViewById(R.id.checkItemQtyData));
			holder.countedQtyView = ((TextView) paramView.findViewById(R.id.checkCountedQtyData));
			holder.editView = ((TextView) paramView.findViewById(R.id.checkCountedEdit));
			holder.checkListView = paramView.findViewById(R.id.checkList);
			holder.newCheckItemView = paramView.findViewById(R.id.newCheckItem);
			holder.dividerView = paramView.findViewById(R.id.check_detail_divider);
			paramView.setTag(holder);
		}
		checkListItem = this.activity.items.get(position);
		holder = (CheckListDetailViewHolder) paramView.getTag();
		holder.materielNameView.setText(checkListItem.getMaterielName());
		// 物主
		holder.ownerNameView.setText(checkListItem.getOwnerName());
		holder.ownerTieView.setText(checkListItem.getUserTieId());
		// 规格
		holder.sizeView.setText(PlateCheckListDetailActivity.roundToLong(this.activity, checkListItem.getLength()) + "×"
				+ PlateCheckListDetailActivity.roundToLong(this.activity, checkListItem.getWidth()) + "×"
				+ PlateCheckListDetailActivity.roundToLong(this.activity, checkListItem.getHeight()) + "(mm)");

		holder.storeNameView.setText(checkListItem.getStoreName());

		holder.storageNameView.setText(checkListItem.getStorageName());

		// Green marks an exact match. The literals are ARGB ints: 0xffff00ff is opaque magenta for
		// a surplus and 0xffff0000 is opaque red for a shortage.
		int green = this.activity.getResources().getColor(R.color.green);
		holder.totalQtyView.setText(checkListItem.getTotalNum()+"");

		holder.countedQtyView.setText(checkListItem.getCheckNum()+"");
		// Example: total 10 and counted 12 gives magenta; counted 8 gives red; counted 10 gives
		// green. The same three-way test is repeated for the status text and its colour below.
		holder.countedQtyView.setTextColor(checkListItem.getTotalNum() == checkListItem.getCheckNum() ? green
				: (checkListItem.getCheckNum() > checkListItem.getTotalNum() ? 0xffff00ff : 0xffff0000));

		// The three status strings mean normal, surplus and shortage, chosen by the same
		// comparison as the colours.
		holder.checkTypeView.setText(checkListItem.getTotalNum() == checkListItem.getCheckNum() ? "正常"
				: (checkListItem.getCheckNum() > checkListItem.getTotalNum() ? "盘盈" : "盘亏"));
		holder.checkTypeView.setTextColor(checkListItem.getTotalNum() == checkListItem.getCheckNum() ? green
				: (checkListItem.getCheckNum() > checkListItem.getTotalNum() ? 0xffff00ff : 0xffff0000));

		// These two views of the current row are handed to the listener, which passes them on to
		// showEditDialog.
		TextView qtyView = holder.countedQtyView;
		TextView checkTypeView = holder.checkTypeView;
		// A new listener is set on every bind, so a recycled row never keeps the previous item's
		// position.
		holder.editView.setOnClickListener(new ItemCountClickListener(
				this, position, checkListItem, qtyView, checkTypeView));
		return paramView;
	}
}
