/*
 * Confirm-dialog action that deletes one note: it reads the item at the stored position, shows the
 * activity's progress view and sends deleteSpotGood with that item's list id and version.
 * DeleteNoteCallback handles the reply.
 */
package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.contentobj.StonePromptGoodsInfo;
import com.ixrelio.www.api.ServerApi;

class DeleteNoteClickListener implements View.OnClickListener {
    final NotesAdapter adapter;
    final int position;

    DeleteNoteClickListener(NotesAdapter notesAdapter, int position) {

        adapter = notesAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StonePromptGoodsInfo promptGoods = adapter.datas.get(position);
        adapter.activity.showProgressView();
        ServerApi.getInstance().deleteSpotGood(promptGoods.getListId(), promptGoods.getVersion(), new DeleteNoteCallback(this));

    }
}
