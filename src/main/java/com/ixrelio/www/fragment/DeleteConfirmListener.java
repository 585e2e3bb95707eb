/*
 * Runs when the delete dialog is confirmed: it looks up the spot-goods entry at the saved
 * position, shows the progress view and asks the server to delete that entry by list id and
 * version.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.contentobj.StonePromptGoodsInfo;
import com.ixrelio.www.api.ServerApi;

/**
 * Name：DeleteConfirmListener <br/>
 */
class DeleteConfirmListener implements View.OnClickListener {
    final PromptNotesAdapter adapter;
    final int position;

    DeleteConfirmListener(PromptNotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StonePromptGoodsInfo info = (StonePromptGoodsInfo) adapter.datas.get(position);
        adapter.fragment.getBasicActivity().showProgressView();
        // DeleteResponseHandler hides the progress view again on either outcome.
        ServerApi.getInstance().deleteSpotGood(info.getListId(), info.getVersion(),
                new DeleteResponseHandler(this));

    }
}
