/*
 * Opens HtmlShareActivity for the office bean captured at bind time, passing its share window
 * parameters under the "params" extra and starting it from the adapter's fragment.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.model.FavorBean;
import com.ixrelio.www.webkit.HtmlShareActivity;

class WebOfficeClickListener implements View.OnClickListener {
    WebOfficeClickListener(WebOfficeAdapter webOfficeAdapter, FavorBean bean) {
        this.adapter = webOfficeAdapter;
        this.bean = bean;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(),
                HtmlShareActivity.class);
        intent.putExtra("params", bean.shareWindowParams);
        adapter.fragment.startActivity(intent);

    }

    final WebOfficeAdapter adapter;
    final FavorBean bean;

}
