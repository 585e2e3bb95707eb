/*
 * Binds processing-list summaries into rows showing list id, date, quantity and materials, with a
 * completion mark shown only for completed entries. Rows are inflated once and then reused, and
 * ViewFinder supplies each child view.
 */
package com.ixrelio.www.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

public class ProcessMainListAdapter extends
		ArrayAdapterBase<StoneBlockProcessMainList> {

	public ProcessMainListAdapter(Context context,
			List<StoneBlockProcessMainList> datas) {
		super(context, datas);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflating with a null parent, which the SuppressLint covers, means the root element's
		// layout attributes are not applied; a recycled view skips this step.
		if (view == null) {
			view = getLayoutInflater().inflate(
					R.layout.process_maitain_out_stone_item, null);
		}
		TextView proccessIdTv = ViewFinder.findCachedView(view,
				R.id.out_operating_number_tv);
		TextView proccessDateTv = ViewFinder.findCachedView(view,
				R.id.out_operating_date_tv);
		TextView proccessQtyTv = ViewFinder.findCachedView(view,
				R.id.out_number_num_tv);
		TextView proccessMateTv = ViewFinder.findCachedView(view,
				R.id.out_material_tv);
		ImageView completeIv = ViewFinder.findCachedView(view,
				R.id.iv_complete);

		StoneBlockProcessMainList buildInfo = getItem(position);
		proccessIdTv.setText(buildInfo.getProccessListId());
		proccessDateTv.setText(buildInfo.getProccessDate());
		proccessQtyTv.setText(buildInfo.getProccessQty());
		proccessMateTv.setText(buildInfo.getProccessMateriels());
		// GONE rather than INVISIBLE, so an incomplete row also frees the icon's space.
		completeIv.setVisibility(buildInfo.isCompleted() ? View.VISIBLE
				: View.GONE);
		return view;
	}
}
