/*
 * Fills the rows of the finished tie's piece list from the activity's pieceLists, which the
 * activity owns and may replace. Each row view is inflated once and keeps its looked-up child
 * views in a view holder stored as its tag, so recycled rows skip findViewById. Rows show material
 * name, type, tie and piece ids, status and area, and always hide the logo image.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateOutStorePieceList;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;

class PlateOutStoreFinishByTieAdapter extends BaseAdapter {

	final PlateOutStoreFinishByTieActivity activity;

	PlateOutStoreFinishByTieAdapter(PlateOutStoreFinishByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is read live, so callers must call notifyDataSetChanged after replacing or
		// changing pieceLists.
		return this.activity.pieceLists.size();
	}

	@Override
	public Object getItem(int position) {
		// No row object is exposed; code needing a piece must read activity.pieceLists by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlateOutStoreFinishByTieViewHolder holder;
		// A null convertView means a fresh row: inflate it and build the holder once; recycled
		// rows reuse the tag set here.
		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(R.layout.item_out_store_plate_by_tie_child, null);
			TextView stoneType = (TextView) convertView.findViewById(R.id.text_stone_type);
			TextView stoneSerial = (TextView) convertView.findViewById(R.id.text_stone_serial);
			TextView stoneGrade = (TextView) convertView.findViewById(R.id.text_grade);
			TextView stoneStatus = (TextView) convertView.findViewById(R.id.text_status);
			TextView stoneArea = (TextView) convertView.findViewById(R.id.text_area);
			TextView stoneId = (TextView) convertView.findViewById(R.id.text_stone_code);
			ImageView imageView = (ImageView) convertView.findViewById(R.id.image_logo);
			holder = new PlateOutStoreFinishByTieViewHolder(activity, stoneType, stoneSerial, stoneGrade, stoneStatus, stoneArea, stoneId, imageView);
			convertView.setTag(holder);
		}
		// Read back from the tag on both paths, so fresh and recycled rows are bound the same way
		// below.
		holder = (PlateOutStoreFinishByTieViewHolder) convertView.getTag();

		StonePlateOutStorePieceList pieceList = (StonePlateOutStorePieceList) this.activity.pieceLists.get(position);
		holder.nameText.setText(pieceList.getMaterielName());
		holder.typeText.setText(pieceList.getMaterielTypeValue());
		// The stored id can be the literal string "null", which is shown as a not-filled-in
		// placeholder instead.
		holder.tieIdText.setText(pieceList.getUserTieId().equals("null") ? "未填写" : pieceList.getUserTieId());
		holder.statusText.setText(pieceList.getMaterielStatus());
		// Stored area is divided by 1,000,000 before the m² suffix is added, e.g. 2,500,000
		// becomes 2.5, then formatted with 2 as the digit argument.
		String area = NumberFormatUtil.getInstance().formatNumber((double) pieceList.getArea() / 1000000, 2);
		holder.areaText.setText(area + "m²");
		holder.pieceIdText.setText(pieceList.getUserPieceId().equals("null") ? "未填写" : pieceList.getUserPieceId());
		// Set on every bind, so a recycled row never shows a logo left over from earlier.
		holder.logoImage.setVisibility(View.GONE);
		return convertView;
	}

}
