package com.ixrelio.www;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRefreshFragment extends BasiceFragment {

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		if (getLayoutType() == 0) {
			view = inflater.inflate(R.layout.refresh_list_layout, null);

		} else {
			view =  super.onCreateView(inflater, container, savedInstanceState);
		}
		return view;
	}

	public abstract int getLayoutType();
}
