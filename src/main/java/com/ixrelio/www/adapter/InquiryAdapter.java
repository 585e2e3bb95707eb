/*
 * Lists inquiry messages. Each row shows the customer logo and name, the item, a quantity with a
 * unit chosen by inquiry type, a price and a completion mark. A date header appears on the first
 * row and wherever a row's date differs from the row above, so the list order decides where
 * headers fall.
 */
package com.ixrelio.www.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.model.InquryBean;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

public class InquiryAdapter extends BaseAdapter {
	private Activity activity;
	private List<InquryBean> inquiries;

	@Override
	public Object getItem(int position) {
		return getInquiry(position);
	}

	public InquiryAdapter(Activity activity, List<InquryBean> inquiries) {
		this.activity = activity;
		this.inquiries = inquiries;
	}

	@Override
	public int getCount() {
		// The list must be non-null. getInquiry indexes it directly, so positions beyond its size
		// throw.
		return inquiries.size();
	}

	public InquryBean getInquiry(int index) {
		return inquiries.get(index);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (null == view) {
			view = activity.getLayoutInflater().inflate(R.layout.sg_item_inquery_message_layout, null);
		}
		TextView dateTxt = (TextView) ViewFinder.findCachedView(view, R.id.dateTextView);
		ImageView ivLogo = (ImageView) ViewFinder.findCachedView(view, R.id.logoImageView);
		TextView tvName = (TextView) ViewFinder.findCachedView(view, R.id.nameTextView);
		TextView itemName = (TextView) ViewFinder.findCachedView(view, R.id.itemNameTextView);
		ImageView typeImg = (ImageView) ViewFinder.findCachedView(view, R.id.typeImageView);
		TextView quantityTxt = (TextView) ViewFinder.findCachedView(view, R.id.quantityTextView);
		TextView priceTxt = (TextView) ViewFinder.findCachedView(view, R.id.priceTextView);
		ImageView completeImg = (ImageView) ViewFinder.findCachedView(view, R.id.completeImageView);
		
		final InquryBean inquery = getInquiry(position);
		if (null != inquery) {
			final String logoUrl = inquery.custLogo;
			// A missing logo, including the literal text "null", falls back to a fixed drawable
			// instead of a network load.
			if (isEmptyOrNullString(logoUrl))
				ivLogo.setImageResource(R.drawable.main_home_list_cmd_100010);
			else {
				ImageLoader.with(activity).setUrl(logoUrl).placeholder(R.drawable.prodio_icon_default56).size(56, 56)
						.into(ivLogo);
			}
			tvName.setText(inquery.custName);

			// Type decides both the icon and the unit: cubic metres for one type and square metres
			// otherwise. For example, number 12 shows as 12m³ or 12m².
			if (inquery.isHuangliao(inquery.type)) {
				typeImg.setImageResource(R.drawable.sg_inquiry_huangliao);
				quantityTxt.setText(inquery.number + "m³");
			} else {
				typeImg.setImageResource(R.drawable.sg_inquiry_huaban);
				quantityTxt.setText(inquery.number + "m²");
			}
			itemName.setText(inquery.itemName);
			// Row 0 always shows its date. Later rows hide it when published on the same date as
			// the row above, and visibility is set both ways because views are recycled.
			if (position != 0) {
				if (inquery.isPublishInSameDate(getInquiry(position - 1)))
					dateTxt.setVisibility(View.GONE);
				else {
					dateTxt.setText(inquery.getInquiryTime());
					dateTxt.setVisibility(View.VISIBLE);
				}
			} else {
				dateTxt.setVisibility(View.VISIBLE);
				dateTxt.setText(inquery.getInquiryTime());
			}
			// Completed inquiries show the mark, selected when isOutBound is true, together with
			// the final price. Open inquiries hide the mark and show the quoted price, and both
			// prices end with 元.
			if (inquery.isComplete) {
				completeImg.setVisibility(View.VISIBLE);
				if (inquery.isOutBound()) {
					completeImg.setSelected(true);
				} else
					completeImg.setSelected(false);

				priceTxt.setText(inquery.finalPrice + "元");
			} else {
				completeImg.setVisibility(View.GONE);
				priceTxt.setText(inquery.price + "元");
			}
		}
		return view;
	}

	private boolean isEmptyOrNullString(String text) {
		if (TextUtils.isEmpty(text) || "null".equals(text))
			return true;
		else
			return false;
	}
}
