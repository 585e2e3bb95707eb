/*
 * Passes a goods-list reply to PromptNotesFragment.onGoodsResult. On a network error it only ends
 * the pull-to-refresh state, so the list does not stay stuck loading.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

/**
 * Name：PromptNotesResponseHandler <br/>
 */
class PromptNotesResponseHandler extends VolleyResponseHandler {
    final PromptNotesFragment fragment;

    PromptNotesResponseHandler(PromptNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.onGoodsResult(response);
    }

    @Override
    public void errorMessage(ErrorResult result) {
        fragment.pullListView.onRefreshComplete();
    }

}
