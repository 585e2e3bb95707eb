/*
 * Binds business-card users into contact rows and keeps an unfiltered snapshot so that a name
 * filter can narrow the list and later restore it. Each row shows avatar, name, job, mobile,
 * company and remark. It also marks the card whose code equals the user code read from preferences
 * at construction. The filter it hands out works on the adapter's own lists and sets the filtering
 * flag around its refresh.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.BusinessCardUser;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.AvatarLoader;
import com.ixrelio.www.utils.PreferencesHelper;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

public class BusinessCardAdapter extends ContactSectionAdapter<BusinessCardUser>{

	@Override
	protected void initView(View view, int position) {
		ImageView avtarIv = ViewFinder.findCachedView(view, R.id.iv_avtar);
		TextView cnNameTv = ViewFinder.findCachedView(view, R.id.tv_cnname);
		TextView positionTv = ViewFinder.findCachedView(view, R.id.tv_position);
		TextView mobil = ViewFinder.findCachedView(view, R.id.tv_mobile);
		TextView companyTv = ViewFinder.findCachedView(view, R.id.tv_company);
		TextView flag = ViewFinder.findCachedView(view, R.id.tv_flag);
		TextView resumeTv = ViewFinder.findCachedView(view, R.id.tv_resume);
		
		BusinessCardUser user = getItem(position);
		AvatarLoader.load(context, user.cardUrl,
				user.headerUrl, avtarIv);
		
		// The flag appears only on the row whose card code equals the stored user code.
		flag.setVisibility(user.cardCode.equals(currentCardCode) ? View.VISIBLE : View.GONE);
		cnNameTv.setText(user.cardName);
		positionTv.setText(user.cardJob);
		mobil.setText(user.mobilePhone);
		companyTv.setText(user.companyName);
		resumeTv.setText(TextUtils.isEmpty(user.remark) ? "暂无简介" : user.remark);
	}
	
	public BusinessCardAdapter(Context context, int resourceId,List<BusinessCardUser> users) {
		super(context, resourceId, users);
		currentCardCode = PreferencesHelper.getInstance().getUserCode(context);
	}
	
	private String currentCardCode;
	
	@Override
	public Filter getFilter() {
		// Created once and reused, over the datas list as it stands at the first request.
		if (filter == null) {
			filter = new BusinessCardNickFilter(this, datas);
		}
		return filter;
	}

	private BusinessCardNickFilter filter;

	/**
	 * Outside a filter refresh, this copies the shown list into copyDatas so that an empty query
	 * restores the latest full data. During a filter refresh it skips the copy, so the filtered
	 * subset does not replace the snapshot.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (!filtering) {
			copyDatas.clear();
			copyDatas.addAll(datas);
		}
	}

	boolean filtering;
	
}
