/*
 * Handles the response that loads the list content. The progress bar with id
 * servicehall_progressbar is hidden first. Then a successful result's data goes to loadListData,
 * and a failure's error goes to onErrorResult.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

import com.ixrelio.www.R;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class ListContentResponseListener implements ResponseListener {

    final BlockInStoreListContentActivity owner;

    ListContentResponseListener(BlockInStoreListContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ResponseData response) {
        // The bar is looked up by id on each response instead of being held in a field.
        owner.findViewById(R.id.servicehall_progressbar).setVisibility(View.GONE);
        if (response.success) {
            owner.loadListData(response.data);
        } else {
            owner.onErrorResult(response.error);
        }
    }
}
