/*
 * Builds one row for each stone block check item in the detail activity's items list, keeping a
 * BlockCheckItemHolder in each row's tag so recycled rows skip the view lookups. Each bind fills
 * the row from the item, colours the checked count and status by comparing checked with total
 * counts, and wires the action view to a CheckItemClickListener that carries the row's position,
 * item and the two views it may update.
 */
package com.ixrelio.www.checkstore;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockCheckListItem;
import com.ixrelio.www.R;

class BlockCheckItemAdapter extends BaseAdapter
{
	final BlockCheckListDetailActivity activity;

	BlockCheckItemAdapter(BlockCheckListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		// The count reads the activity's list directly, so notifyDataSetChanged must follow any
		// change to that list.
		return activity.items.size();
	}

	@Override
	public Object getItem(int which)
	{
		// Rows take their data from activity.items by position, not through getItem, which returns
		// null.
		return null;
	}

	@Override
	public long getItemId(int which)
	{
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Lookups and the fixed label and unit texts run only when a row is first inflated; reused
		// rows keep them through the tag.
		if (convertView == null)
		{
			BlockCheckItemHolder holder = new BlockCheckItemHolder(activity);
			convertView = activity.getLayoutInflater().inflate(R.layout.block_check_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			((TextView) convertView.findViewById(2131624677)).setText("荒料号:");
			holder.ownerView = (TextView) convertView.findViewById(R.id.owner);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.blockIdView = (TextView) convertView.findViewById(R.id.block_id);
			holder.sizeView = (TextView) convertView.findViewById(R.id.size);
			holder.storeView = (TextView) convertView.findViewById(R.id.store);
			holder.storageView = (TextView) convertView.findViewById(R.id.storage);
			holder.totalNumView = (TextView) convertView.findViewById(R.id.total_num);
			holder.checkNumView = (TextView) convertView.findViewById(R.id.check_num);
			holder.actionView = (TextView) convertView.findViewById(R.id.action);
			holder.labelView1 = convertView.findViewById(R.id.label_yuan);
			holder.labelView2 = convertView.findViewById(R.id.label_you);
			holder.labelView3 = convertView.findViewById(R.id.dollar);
			((TextView) convertView.findViewById(R.id.unit1)).setText("颗");
			((TextView) convertView.findViewById(R.id.unit2)).setText("颗");
			convertView.setTag(holder);
		}
		StoneBlockCheckListItem item = activity.items.get(position);
		BlockCheckItemHolder holder = (BlockCheckItemHolder) convertView.getTag();
		holder.nameView.setText(item.getMaterielName());
		holder.ownerView.setText(item.getOwnerName());
		holder.blockIdView.setText(item.getUserBlockId());
		// Dimensions are joined in length×width×height order with a millimetre suffix.
		holder.sizeView.setText(activity.roundToLong(item.getLength()) + "×" + activity.roundToLong(item.getWidth()) + "×" + activity.roundToLong(item.getHeight()) + "(mm)");
		holder.storeView.setText(item.getStoreName());
		holder.storageView.setText(item.getStorageName());
		holder.totalNumView.setText(item.getTotalNum() + "");
		holder.checkNumView.setText(item.getCheckNum() + "");
		int normalStatusColor = activity.getResources().getColor(R.color.dark_green);
		// Equal counts use the dark green resource colour, more checked than total uses opaque
		// magenta, and fewer uses opaque red; e.g. total 5 with checked 7 gives magenta.
		holder.checkNumView.setTextColor(item.getTotalNum() == item.getCheckNum() ? normalStatusColor : (item.getCheckNum() > item.getTotalNum() ? 0xffff00ff : 0xffff0000));
		// Processing items hide the action view and show a fixed red status, whatever the counts
		// are.
		if (item.isProcessing())
		{
			holder.actionView.setVisibility(View.GONE);
			holder.statusView.setText("加工中");
			holder.statusView.setTextColor(0xffff0000);
		}
		else
		{
			holder.actionView.setVisibility(View.VISIBLE);
			// Status text uses the same three-way comparison as the count colour: normal when
			// equal, surplus when higher, shortfall when lower.
			holder.statusView.setText(item.getTotalNum() == item.getCheckNum() ? "正常" : (item.getCheckNum() > item.getTotalNum() ? "盘盈" : "盘亏"));
			holder.statusView
					.setTextColor(item.getTotalNum() == item.getCheckNum() ? normalStatusColor : (item.getCheckNum() > item.getTotalNum() ? 0xffff00ff : 0xffff0000));
		}
		TextView checkNumView = holder.checkNumView;
		TextView statusView = holder.statusView;
		// A new listener is attached on every bind and replaces the previous one, so a recycled
		// row acts on its current position and item.
		holder.actionView.setOnClickListener(new CheckItemClickListener(this, position, item, checkNumView, statusView));
		return convertView;
	}
}
