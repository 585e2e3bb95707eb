/*
 * Requests AMap input tips on every change to the watched text, using the trimmed text and the
 * activity's city; the reply goes to a new TipsResultListener.
 */
package com.ixrelio.www.supply.location;

import android.text.Editable;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.ixrelio.www.adapter.SimpleTextWatcher;

class TipsInputWatcher extends SimpleTextWatcher {
	final DianPingLocatActivity activity;

	TipsInputWatcher(DianPingLocatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String newText = s.toString().trim();
		Inputtips inputTips = new Inputtips(activity, new TipsResultListener(
				this));

		try {
			inputTips.requestInputtips(newText, activity.city);
		} catch (AMapException e) {
			e.printStackTrace();
		}
	}

}
