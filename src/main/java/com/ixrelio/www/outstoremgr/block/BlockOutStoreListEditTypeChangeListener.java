/*
 * Reacts to the price type radio group. The price layout expands only when the market price option
 * is checked, and the fee item layout is collapsed on every change.
 */
package com.ixrelio.www.outstoremgr.block;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.ExpandAnimationUtil;

class BlockOutStoreListEditTypeChangeListener implements OnCheckedChangeListener
{
	BlockOutStoreListEditActivity activity;
	BlockOutStoreListEditTypeChangeListener(BlockOutStoreListEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		boolean isChecked = checkedId == R.id.market_price_input;
    	ExpandAnimationUtil.setExpanded(activity.priceLayout, isChecked);
    	// fee_item_layout is found through findViewById on each call rather than held in a field.
    	ExpandAnimationUtil.setExpanded(activity.findViewById(R.id.fee_item_layout), false);
	}
}
