/*
 * Opens HtmlShareActivity for one favorite, passing the bean's shareWindowParams as the "params"
 * extra. The bean is fixed when CaseFavorAdapter binds the card, so each card opens its own entry.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.model.FavorBean;
import com.ixrelio.www.webkit.HtmlShareActivity;

class FavorItemClickListener implements View.OnClickListener {

	final CaseFavorAdapter adapter;
	final FavorBean bean;
	
	FavorItemClickListener(CaseFavorAdapter adapter, FavorBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(),
				HtmlShareActivity.class);
		intent.putExtra("params", bean.shareWindowParams);
		adapter.fragment.startActivity(intent);
	}

}
