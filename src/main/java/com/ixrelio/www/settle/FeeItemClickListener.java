/*
 * Opens NewFeeActivity in edit mode for a tapped fee row, passing its StoneFeeList and storing the
 * row's index in pendingPosition.
 */
package com.ixrelio.www.settle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneFeeList;

class FeeItemClickListener implements AdapterView.OnItemClickListener
{
	final IncomeAndCostActivity activity;

	FeeItemClickListener(IncomeAndCostActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// List positions run one ahead of feeList, so row 1 maps to feeList index 0.
		this.activity.pendingPosition = (paramInt - 1);
		StoneFeeList localStoneFeeList = (StoneFeeList)this.activity.feeList.get(paramInt - 1);
		Intent localIntent = new Intent(this.activity, NewFeeActivity.class);
		localIntent.putExtra("isFromAddFee", true);
		localIntent.putExtra("feeCode", localStoneFeeList);
		// NewFeeActivity reads isFromAddFee true as edit mode; its result returns under request
		// code 5.
		this.activity.startActivityForResult(localIntent, 5);
	}
}
