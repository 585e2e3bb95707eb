/*
 * Binds machine process options into rows showing an image, name, number and start time. The image
 * loads from the option's URL through ImageLoader at 64 by 64, with a default machine drawable as
 * the placeholder. Rows are inflated once and then reused.
 */
package com.ixrelio.www.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.ProccessOptionResponseInfo.ProcessOptionData;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

public class ProcessOptionAdapter extends
		ArrayAdapterBase<ProcessOptionData> {

	public ProcessOptionAdapter(Context context,
			List<ProcessOptionData> datas) {
		super(context, datas);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A null view means there is no row to recycle, so the item layout is inflated without a
		// parent; every child is rebound below in either case.
		if (view == null) {
			view = getLayoutInflater().inflate(
					R.layout.process_dm_machine_option_item, null);
		}
		ImageView optionIv = ViewFinder.findCachedView(view, R.id.maintenance_iv);
		TextView nameTv = ViewFinder.findCachedView(view, R.id.tv_name);
		TextView numberTv = ViewFinder.findCachedView(view, R.id.tv_number);
		TextView startTimeTv = ViewFinder.findCachedView(view, R.id.tv_start_time);
		
		ProcessOptionData buildInfo = getItem(position);
		ImageLoader.with(context).setUrl(buildInfo.getUrl()).placeholder(R.drawable.default_machineopt_item).size(64, 64)
				.into(optionIv);
		nameTv.setText(buildInfo.getOptionName());
		numberTv.setText(buildInfo.getOptionNumber());
		startTimeTv.setText(buildInfo.getOptionStartTime());
		return view;
	}
}
