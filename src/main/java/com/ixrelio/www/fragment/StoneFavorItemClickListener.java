/*
 * Opens HtmlShareActivity for one favorite bean, passing its share window parameters under the
 * "params" extra and starting it from the adapter's fragment.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.model.FavorBean;
import com.ixrelio.www.webkit.HtmlShareActivity;

class StoneFavorItemClickListener implements View.OnClickListener {
    StoneFavorItemClickListener(FavorGridAdapter favorGridAdapter,
            FavorBean bean) {
        this.adapter = favorGridAdapter;
        this.bean = bean;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(),
                HtmlShareActivity.class);
        // The bean was captured at bind time, so a click opens the bean shown in that cell.
        intent.putExtra("params", bean.shareWindowParams);
        adapter.fragment.startActivity(intent);

    }

    final FavorGridAdapter adapter;
    final FavorBean bean;

}
