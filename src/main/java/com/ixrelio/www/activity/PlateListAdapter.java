/*
 * Renders the inquiry activity's ties list as plate rows: thumbnail, customer tie id, material
 * name, storage slot, piece count, area and a selection icon. Child views are fetched through
 * ViewFinder's per-row cache. Each bind attaches a PlateSelectClickListener that toggles whole-tie
 * selection. A row without an image URL falls back to the matching locally stored StoneMaterial.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

class PlateListAdapter extends BaseAdapter {
	final CheckPlateInfoByInquiryActivity activity;

	PlateListAdapter(CheckPlateInfoByInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.ties.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View view, ViewGroup arg2) {
		// A new row is inflated only when there is no view to recycle. Every child is rebound
		// below either way.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.item_inquiry_plate_list, null);
		}
		ImageView ivMargin = (ImageView) ViewFinder.findCachedView(view,
				R.id.iv_margin);
		ivMargin.setVisibility(View.VISIBLE);
		
		TextView tvTiesId = (TextView) ViewFinder.findCachedView(view,
				R.id.tvTiesId);
		TextView tvMaterielName = (TextView) ViewFinder.findCachedView(view,
				R.id.tvMaterielName);
		tvMaterielName.setVisibility(View.VISIBLE);
		
		TextView tvstorageName = (TextView) ViewFinder.findCachedView(view,
				R.id.tvstorageName);
		TextView tvnum = (TextView) ViewFinder.findCachedView(view,
				R.id.tvnum);
		TextView tvarea = (TextView) ViewFinder.findCachedView(view,
				R.id.tvarea);
		
		ImageView ivSelect = (ImageView) ViewFinder.findCachedView(view,
				R.id.iv_select);
		
		// A null entry skips the binding, so a recycled row keeps its previous content.
		final StonePlateByTieTemp item = activity.ties.get(position);
		if (item != null) {
			String url = item.getUrl();
			// An empty URL or the literal text "null" triggers a lookup of the local material by
			// materiel code. If no material matches, the original value still goes to the loader.
			if (url.equals("") || url.equals("null")) {
				StoneMaterial m = ActiveRecordHelper.getInstance()
					.queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{item.getMaterielCode()});
				if (m != null) {
					url = m.getImageUrl();
				}
			}
			ImageLoader
				.with(activity)
				.setUrl(url)
				.size(84, 84)
				.centerCrop()
				.placeholder(R.drawable.ic_no_photo_tie)
				.into(ivMargin);
			
			// A tie id stored as the string "null" is replaced by a not-filled-in label.
			tvTiesId.setText("客户匝号:"
					+ (item.getUserTieId().equals("null") ? "未填写" : item
							.getUserTieId()));
			tvMaterielName.setText("物料名:" + item.getMaterielName());
			tvstorageName.setText("存放货位:" + item.getStorageName());
			boolean isSelectForPiece = item.isSelectForPiece();
			// Under partial selection the count is materiel number minus pieceNum. For example, 12
			// pieces with pieceNum 4 shows 8.
			if (isSelectForPiece) {
				tvnum.setText("总数:"
						+ (item.getMaterielNum() - item.getPieceNum()) + "片");
				
			} else {
				tvnum.setText("总数:" + item.getMaterielNum() + "片");
			}
			
			// formatArea receives the partial flag, the full count, the reduced count and the
			// stored area. The activity decides which count applies.
			tvarea.setText(
				"总面积:"
				+ activity.formatArea(
						item, isSelectForPiece,
						item.getMaterielNum(), item.getMaterielNum() - item.getPieceNum(),
						item.getMaterielArea())
				+ "m²");
			
			// Whole-tie selection is checked first, so it wins if both flags are set.
			if (item.isSelectForTie()) {
				ivSelect.setImageResource(R.drawable.ic_all_chosen);// 整捆全选
			} else if (item.isSelectForPiece()) {
				ivSelect.setImageResource(R.drawable.ic_parts_of_chosen);// 整捆局部选
			} else {
				ivSelect.setImageResource(R.drawable.ic_all_no_chosen);
			}

			// A fresh listener per bind captures this row's item, icon and position, which would
			// otherwise go stale on a recycled view.
			ivSelect.setOnClickListener(new PlateSelectClickListener(this, item, ivSelect, position));
		}
		
		return view;
	}
}
