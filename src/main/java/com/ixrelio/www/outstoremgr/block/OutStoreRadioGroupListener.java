/*
 * On any radio change, contactPanel is expanded only when rb_send_customer is checked, and
 * customerPanel is always collapsed.
 */
package com.ixrelio.www.outstoremgr.block;

import android.widget.RadioGroup;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.ExpandAnimationUtil;

class OutStoreRadioGroupListener implements
		RadioGroup.OnCheckedChangeListener {
	OutStoreRadioGroupListener(final BlockOutStoreActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreActivity activity;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		boolean alternateChecked = checkedId == R.id.rb_send_customer;
		ExpandAnimationUtil.setExpanded(activity.contactPanel,
				alternateChecked);
		ExpandAnimationUtil.setExpanded(
				activity.findViewById(R.id.customerPanel), false);
	}
}
