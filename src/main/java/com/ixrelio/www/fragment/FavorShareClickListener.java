/*
 * Starts HtmlShareActivity for one favorite and passes its shareWindowParams under "params".
 * ProductFavorAdapter makes one listener for each bound item, so each tap shares the item that was
 * bound to that card.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.model.FavorBean;
import com.ixrelio.www.webkit.HtmlShareActivity;

/**
 * Name：FavorShareClickListener <br/>
 */
class FavorShareClickListener implements View.OnClickListener {

    final ProductFavorAdapter adapter;
    final FavorBean favor;

    FavorShareClickListener(ProductFavorAdapter adapter, FavorBean favor) {
        this.adapter = adapter;
        this.favor = favor;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), HtmlShareActivity.class);
        intent.putExtra("params", favor.shareWindowParams);
        adapter.fragment.startActivity(intent);
    }

}
