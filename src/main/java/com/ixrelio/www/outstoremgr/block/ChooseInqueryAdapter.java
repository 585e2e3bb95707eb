/*
 * Shows each entry of the activity's blockDetails list as a reused row with the block's name, id,
 * type, volume, size, stock-in date, lock state, thumbnail and a selection checkbox. Each row
 * keeps its child views in a ChooseInqueryViewHolder stored as the view tag, so findViewById runs
 * only when a row is first inflated. The check state is read from the activity's selectedFlags
 * map, keyed by list position. Taps write back through a ChooseInqueryCheckListener bound to that
 * position.
 */
package com.ixrelio.www.outstoremgr.block;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;

class ChooseInqueryAdapter extends BaseAdapter {
	ChooseInqueryAdapter(final BlockChooseByInqueryActivity activity) {
		this.activity = activity;
	}

	final BlockChooseByInqueryActivity activity;

	@Override
	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		ChooseInqueryViewHolder viewHolder;
		// A null convertView means a new row, so it is inflated and its holder built once; a
		// recycled row brings its holder back through getTag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.block_choose_list_item, null);

			viewHolder = new ChooseInqueryViewHolder(activity);
			viewHolder.thumbnail = convertView
					.findViewById(R.id.thumbImage);
			viewHolder.lockIcon = convertView.findViewById(R.id.iconLock);
			viewHolder.materialNameText = convertView
					.findViewById(R.id.materialNameText);
			viewHolder.userBlockIdText = convertView
					.findViewById(R.id.userBlockIdText);
			viewHolder.materialTypeText = convertView
					.findViewById(R.id.materialTypeText);
			viewHolder.volumeText = convertView
					.findViewById(R.id.volumnText);
			viewHolder.sizeText = convertView.findViewById(R.id.sizeText);
			viewHolder.unitText = convertView.findViewById(R.id.unitText);
			viewHolder.inStoreDateText = convertView
					.findViewById(R.id.inStoreDate);
			viewHolder.checkBox = convertView.findViewById(R.id.checkBox);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChooseInqueryViewHolder) convertView
					.getTag();
		}

		// The position indexes blockDetails directly, which matches getCount returning that list's
		// size.
		StoneBlockDetail detail = (StoneBlockDetail) activity.blockDetails.get(position);
		viewHolder.materialNameText.setText(detail.getMaterialName());
		// A user block id equal to the text "null" is treated as unset and shown as the
		// placeholder text instead.
		viewHolder.userBlockIdText.setText("null".equals(detail
				.getUserBlockId()) ? "未填写" : detail.getUserBlockId());

		viewHolder.materialTypeText.setText(activity
				.afterLastComma(detail.getMaterialTypeValue()));
		viewHolder.volumeText.setText(activity.formatNanoValue(
				detail.getBlockVolume()) + "(m³)");
		// Each dimension goes through formatMilliValue and is joined as length*width*height, for
		// example "2.1*1.3*1.0(m)".
		String length = activity
				.formatMilliValue(detail.getBlockLength());
		String width = activity
				.formatMilliValue(detail.getBlocklWidth());
		String height = activity
				.formatMilliValue(detail.getBlocklHeight());

		viewHolder.sizeText.setText(length + "*" + width + "*" + height
				+ "(m)");
		viewHolder.inStoreDateText.setText(detail.getInStoreDate());

		viewHolder.lockIcon.setVisibility(detail.getIsLock() ? View.VISIBLE
				: View.GONE);

		// When the block has no image (empty or the text "null"), the first StoneMaterial with the
		// same materialCode supplies one; if none matches, url keeps its empty or "null" value.
		String url = detail.getImgUrl();
		if (url.equals("") || url.equals("null")) {
			// fall back to the material's image
			StoneMaterial material = ActiveRecordHelper.getInstance()
					.queryFirst(
							StoneMaterial.class,
							"materialCode=?",
							new Object[]{detail.getMaterialCode()});
			if (material != null)
				url = material.getImageUrl();
		}

		// The old listener is removed before setChecked; otherwise setting the state on a recycled
		// row would fire the previous row's listener and change the maps for the wrong position.
		viewHolder.checkBox.setOnCheckedChangeListener(null);

		// A recycled row keeps its old check state, so positions missing from selectedFlags, or a
		// null map, must be set to false explicitly.
		if (activity.selectedFlags != null
				&& activity.selectedFlags
						.containsKey(position))
			viewHolder.checkBox.setChecked((Boolean) activity.selectedFlags
					.get(position));
		else
			viewHolder.checkBox.setChecked(false);

		ImageLoader.with(activity).setUrl(url)
				.size(84, 84)
				.placeholder(R.drawable.no_image).into(viewHolder.thumbnail);
		// The new listener is attached only after the state is set, so only user taps update
		// selectedFlags and selectedBlocks.
		viewHolder.checkBox
				.setOnCheckedChangeListener(new ChooseInqueryCheckListener(this, position));
		return convertView;
	}

	@Override
	public int getCount() {
		return activity.blockDetails.size();
	}

	/**
	 * getItem returns null and getItemId returns 0, so callers must read rows from blockDetails by
	 * position.
	 */
	@Override
	public Object getItem(final int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}
}
