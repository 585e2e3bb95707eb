/*
 * Binds one StoneBlockDetail from the owning activity's blockDetails list to each row, writing its
 * id, type, volume, size, storage, stock date, quality, lock and processing state into a reused
 * row layout. Numbers are formatted by the activity's formatVolume and roundValue. The thumbnail
 * URL comes from the block itself or else from the locally stored StoneMaterial with the same
 * material code. The row count reads blockDetails directly, so any change to that list has to be
 * followed by a list refresh before the rows match it.
 */
package com.ixrelio.www.storeoption.block;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

class BlockListBySingleAdapter extends BaseAdapter {

	/**
	 * The activity supplies the data list, the layout inflater, the resources and the number
	 * formatting used for every row.
	 */
	final BlockListBySingleActivity activity;

	BlockListBySingleAdapter(BlockListBySingleActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// A row is inflated only once and then reused, so every view below is set on both branches
		// of its condition; otherwise a reused row would keep the previous block's filter, lock
		// icon or text color.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.list_item_block_order, null);
		}

		ImageView imageView = ViewFinder.findCachedView(view, R.id.item_photo);// 照片
		ImageView lockView = ViewFinder.findCachedView(view, R.id.item_lock);// 锁定图片
		TextView userBlockId = ViewFinder.findCachedView(view, R.id.item_name); // 荒料号
		TextView blockTypeView = ViewFinder.findCachedView(view, R.id.item_type); // 荒料品种
		TextView volumeView = ViewFinder.findCachedView(view, R.id.item_volumn); // 体积
		TextView blockQualityView = ViewFinder.findCachedView(view,
				R.id.item_status);
		TextView stockDateView = ViewFinder.findCachedView(view, R.id.item_time); // 入库时间
		TextView blockWarehouseView = ViewFinder.findCachedView(view, R.id.item_store); // 库名
		TextView blockSizeView = ViewFinder.findCachedView(view, R.id.item_size); // 长宽高
		TextView progressingTextView = ViewFinder
				.findCachedView(view, R.id.progressing_text_view);

		StoneBlockDetail item = activity.blockDetails.get(i);

		// The literal text "null" counts as a missing status; 良品 is written back into the item
		// itself, so the list entry keeps it and the color check below sees it.
		if (item.getMaterialStatus().equals("null")) {
			item.setMaterialStatus("良品");
		}

		// Shows 未填写 when the block id is the text "null".
		userBlockId.setText("荒料号:"
				+ (item.getUserBlockId().equals("null") ? "未填写" : item
						.getUserBlockId()));

		// A block being processed gets the suffix (加工中) and a translucent black filter over its
		// photo.
		if (item.isProcessing()) {
			progressingTextView.setText("(加工中)");
			imageView.setColorFilter(Color.parseColor("#77000000"));
		} else {
			progressingTextView.setText("");
			imageView.setColorFilter(null);
		}

		blockTypeView.setText(item.getMaterialTypeValue());

		// Produces text such as 体积:<formatted volume>(m³).
		volumeView
				.setText("体积"
						+ ":"
						+ activity.formatVolume(item.getBlockVolume())
						+ "("
						+ "m"
						+ "³" + ")");

		// Produces 长宽高:L×W×H(mm), with each side passed through roundValue.
		blockSizeView.setText("长宽高"
				+ ":"
				+ activity.roundValue(item.getBlockLength())
				+ "×"
				+ activity.roundValue(item.getBlocklWidth())
				+ "×"
				+ activity.roundValue(item.getBlocklHeight())
				+ "("
				+ "mm"
				+ ")");
		stockDateView.setText(item.getInStoreDate());
		lockView.setVisibility(item.getIsLock() ? View.VISIBLE : View.GONE); // 是否已经锁定
		blockWarehouseView.setText("库位" + ":" + item.getStorageName()); // 库名
		blockQualityView.setText(item.getMaterialStatus());

		// Any status other than 良品 gets the second brown color.
		if (item.getMaterialStatus().equals("良品")) {
			// 良品
			blockQualityView.setTextColor(activity
					.getResources().getColor(R.color.spec_brown));
		} else {
			blockQualityView.setTextColor(activity
					.getResources().getColor(R.color.spec_brown2));
		}
		// 获取荒料缩略图
		String url;
		// The block's own image is used unless it is empty or "null". Otherwise the first
		// StoneMaterial with a matching materialCode is queried, and with no match the URL is
		// empty.
		if (!item.getImgUrl().equals("") && !item.getImgUrl().equals("null")) {
			url = item.getImgUrl();
		} else {
			StoneMaterial st = ActiveRecordHelper.getInstance()
					.queryFirst(StoneMaterial.class, "materialCode=?",
							item.getMaterialCode());
			if (st != null) {
				url = st.getImageUrl();
			} else {
				url = "";
			}

		}
		ImageLoader.with(activity).setUrl(url).size(84, 84)
				.placeholder(R.drawable.dwon_seat).into(imageView);

		return view;
	}

	@Override
	public int getCount() {
		return activity.blockDetails.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

}
