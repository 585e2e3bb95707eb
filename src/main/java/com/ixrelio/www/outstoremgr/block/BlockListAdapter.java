/*
 * Draws each entry of the activity's blockList as a row with material, user code, type, volume,
 * dimensions, date, lock icon and image. getView reuses rows through a BlockViewHolder kept in the
 * view tag and fills it from the block at that position. It restores the checkbox from the
 * activity's lockStates map, then attaches a BlockCheckListener that writes later changes back to
 * lockStates and selectedBlocks. Blocks under processing show their remark in place of the
 * checkbox. getItem and getItemId return fixed values, so callers read blocks from blockList by
 * position.
 */
package com.ixrelio.www.outstoremgr.block;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;

class BlockListAdapter extends BaseAdapter {
	final BlockSearchListActivity activity;

	BlockListAdapter(BlockSearchListActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		BlockViewHolder view;
		// A row is inflated only when no recycled view is offered, and its holder is stored as the
		// tag so later binds skip the findViewById lookups.
		if (convertView == null) {
			vi = activity.getLayoutInflater().inflate(R.layout.plate_list_item, null);
			view = new BlockViewHolder(activity);
			view.image = (ImageView) vi.findViewById(R.id.image);
			view.lockIcon = (ImageView) vi.findViewById(R.id.plate_state_img_id);
			view.materialName = (TextView) vi.findViewById(R.id.plate_name_id);
			view.userBlockId = (TextView) vi.findViewById(R.id.plate_code_id);
			view.materialType = (TextView) vi.findViewById(R.id.plate_descript_id);
			view.volume = (TextView) vi.findViewById(R.id.plate_storehouse_id);
			view.dimensions = (TextView) vi.findViewById(R.id.plate_location);
			view.infoText = (TextView) vi.findViewById(R.id.plate_nums_id);
			view.inStoreDate = (TextView) vi.findViewById(R.id.plate_code2);
			view.checkBox = (CheckBox) vi.findViewById(R.id.plate_checkbox);
			view.remark = (TextView) vi.findViewById(R.id.plate_state);
			vi.setTag(view);
		} else {
			view = (BlockViewHolder) vi.getTag();
		}
		StoneBlockDetail block = activity.blockList.get(position);
		view.remark.setText(block.getRemark());
		view.materialName.setText(block.getMaterialName());
		// A block under processing hides its checkbox and shows its remark, so it can't be
		// selected from this row.
		if (block.isProcessing()) {
			view.remark.setVisibility(View.VISIBLE);
			view.checkBox.setVisibility(View.GONE);
		} else {
			view.checkBox.setVisibility(View.VISIBLE);
			view.remark.setVisibility(View.GONE);
		}
		// A user block id stored as the literal string "null" is shown as the not-filled
		// placeholder text.
		view.userBlockId.setText("null".equals(block.getUserBlockId()) ? "未填写" : block.getUserBlockId());
		// Only the last segment of the material type code is shown, as cut by the activity's
		// getLastCodeSegment.
		view.materialType.setText(activity.getLastCodeSegment(block.getMaterialTypeValue()));
		view.volume.setText(activity.formatBillionScale(block.getBlockVolume()) + "(m\u00b3)");
		// Each side is formatted with formatThousandScale and the three are joined as
		// length*width*height before the metre unit is appended.
		String length = activity.formatThousandScale(block.getBlockLength());
		String width = activity.formatThousandScale(block.getBlocklWidth());
		String height = activity.formatThousandScale(block.getBlocklHeight());
		view.dimensions.setText(length + "*" + width + "*" + height + "(m)");
		view.inStoreDate.setText(block.getInStoreDate());
		view.lockIcon.setVisibility(block.getIsLock() ? View.VISIBLE : View.GONE);
		String imageUrl = block.getImgUrl();
		// Without an own image the block shows its material's image
		if (imageUrl.equals("") || imageUrl.equals("null")) {
			StoneMaterial material = ActiveRecordHelper.getInstance()
					.queryFirst(StoneMaterial.class, "materialCode=?", new Object[] { block.getMaterialCode() });
			// When no material has this code, imageUrl keeps its empty or "null" value.
			if (material != null)
				imageUrl = material.getImageUrl();
		}
		// The old listener is removed before setChecked, so restoring a recycled row's state
		// doesn't fire the listener of the row it last showed and change that row's map entries.
		view.checkBox.setOnCheckedChangeListener(null);
		// Rows without an entry in lockStates show unchecked. For example, checking row 3 stores 3
		// → true, so scrolling away and back brings the tick back.
		if (activity.lockStates != null && activity.lockStates.containsKey(position)) {
			view.checkBox.setChecked(activity.lockStates.get(position));
		} else {
			view.checkBox.setChecked(false);
		}
		ImageLoader.with(activity).setUrl(imageUrl).size(84, 84).placeholder(R.drawable.icon).into(view.image);
		// The listener for this position is attached only after the checked state has been
		// restored.
		view.checkBox.setOnCheckedChangeListener(new BlockCheckListener(this, position));
		return vi;
	}

	@Override
	public int getCount() {
		// The row count follows blockList directly, so the list must be told of changes with
		// notifyDataSetChanged after blockList is modified.
		return activity.blockList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; rows look up their block in blockList instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
}
