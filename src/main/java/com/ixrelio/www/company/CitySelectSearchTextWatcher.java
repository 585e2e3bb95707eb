/*
 * Re-filters CitySelectActivity's cities list as the search text changes, then tells
 * activity.hotCityAdapter to redraw. Non-empty text shows the search button and runs a LIKE query
 * on pinYin or on province, depending on which CityMatcher check the text passes; empty text
 * restores every city through queryAll and hides the button.
 */
package com.ixrelio.www.company;

import android.text.Editable;
import android.view.View;

import com.ixrelio.contentobj.StoneCitys;
import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.ActiveRecordHelper;

final class CitySelectSearchTextWatcher extends SimpleTextWatcher {
	final CitySelectActivity activity;

	CitySelectSearchTextWatcher(CitySelectActivity citySelectActivity) {
		super();
		this.activity = citySelectActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			activity.searchButton.setVisibility(View.VISIBLE);
			if (CityMatcher.getInstance().isPinyinQuery(s.toString())) {
				// The trimmed text is wrapped in % for a substring match, e.g. "bei " becomes
				// "%bei%"; text that passes neither check leaves cities unchanged.
				activity.cities=ActiveRecordHelper.getInstance().queryList(StoneCitys.class,
						"pinYin like ?",
						new Object[] { "%" + s.toString().trim() + "%" });
			} else if (CityMatcher.getInstance().isProvinceQuery(s.toString())) {
				activity.cities = ActiveRecordHelper.getInstance().queryList(
						StoneCitys.class, "province like ?",
						new Object[] { "%" + s.toString().trim() + "%" });
			}
		} else {
			activity.cities = ActiveRecordHelper.getInstance()
					.queryAll(StoneCitys.class);
			activity.searchButton.setVisibility(View.GONE);
		}
		activity.hotCityAdapter.notifyDataSetChanged();
	}
}
