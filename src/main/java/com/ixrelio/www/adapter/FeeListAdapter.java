/*
 * Binds each fee record to a list row that shows the customer, fee name, amount, a month/day date
 * and a received icon. Rows reuse the convert view and ViewFinder's cached lookups. The row
 * indicator's visibility is one setting for the whole adapter. A nested click listener forwards an
 * invite message to ContactListAdapter.agreeAttachApply.
 */
package com.ixrelio.www.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.ViewFinder;
import dortevo.framework.util.DensityUtils;

import java.util.List;

/**
 * 账务明细适配器
 *
 */
public class FeeListAdapter extends ArrayAdapterBase<StoneFeeList> {
	/**
	 * Applied to every row on its next getView; the setter does not refresh the list itself.
	 */
	private int indicatorVisibility = View.VISIBLE;

	public FeeListAdapter(final Context context, final List<StoneFeeList> feeList) {
		super(context,feeList);
	}

	public void setIndicatorVisibility(final int visible) {
		this.indicatorVisibility = visible;
	}

	@SuppressLint("InflateParams")
	public View getView(final int position, View fragment, ViewGroup viewGroup) {
		if (fragment == null) {
			fragment = this.getLayoutInflater().inflate(R.layout.item_fee_list, null);
		}

		final TextView tvCustName = (TextView) ViewFinder.findCachedView(fragment,
				R.id.tv_fee_custname);
		final TextView tvFeeName = (TextView) ViewFinder.findCachedView(fragment,
				R.id.tv_fee_name);
		final TextView tvAmount = (TextView) ViewFinder.findCachedView(fragment,
				R.id.tv_fee_amount);
		final TextView tvCreateDate = (TextView) ViewFinder.findCachedView(fragment,
				R.id.tv_fee_createdate);
		final ImageView ivReacive = (ImageView) ViewFinder.findCachedView(fragment,
				R.id.fee_reacive);
		final View indicator = ViewFinder.findCachedView(fragment, R.id.item_indicator);
		indicator.setVisibility(this.indicatorVisibility);

		final StoneFeeList feeInfo = this.getItem(position);

		String custName = feeInfo.getCustName();
		// A literal "null" string from the data is treated like a missing name and shown as 无.
		if(custName==null||custName.equals("null")){
			custName = "无";
		}
		tvCustName.setText(custName);
		tvFeeName.setText(feeInfo.getFeeName());
		tvAmount.setText("￥"
				+ NumberFormatUtil.getInstance().formatNumber(
				feeInfo.getAmount(), 2));

		String createDate = feeInfo.getCreateDate();
		// Skips six leading characters and reads up to the first ')' as epoch milliseconds, as in
		// /Date(1400000000000)/. A string with no ')' or with non-digits there throws.
		createDate = createDate.substring(6, createDate.indexOf(")"));
		long time = Long.parseLong(createDate);
		CharSequence dateString = DateFormat.format( "MM/dd", time);
		SpannableStringBuilder style=new SpannableStringBuilder(dateString);
		int length = dateString.length();
		// Enlarges the last two characters, the day in MM/dd, to 20dp; for 03/14 only "14" is
		// enlarged.
		style.setSpan(new AbsoluteSizeSpan(DensityUtils.dipToPx(context, 20.0F)), length - 2, length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvCreateDate.setText(style);

		ivReacive.setImageResource(feeInfo.isReacive()?R.drawable.btn_advisor_complete_48:R.drawable.btn_advisor_non_complete_48);


		return fragment;
	}

	/**
	 * Forwards a tap to ContactListAdapter.agreeAttachApply for the invite message captured when
	 * the listener was made.
	 */
	static class AgreeApplyClickListener implements View.OnClickListener {
		final ContactListAdapter adapter;
		final InviteMessage message;

		AgreeApplyClickListener(ContactListAdapter adapter, InviteMessage message) {
			this.adapter = adapter;
			this.message = message;
		}

		@Override
		public void onClick(View view) {
			adapter.agreeAttachApply(message);
		}
	}
}
