package com.ixrelio.www.instoremgr.block;

import android.view.View;

/**
 * Removes the row from the backing list, which the adapter shares, tells the adapter of the
 * removal at that position, then refreshes the buttons.
 */
class RemoveMaterielClickListener implements View.OnClickListener {

    final AddMutilBlockMaterielActivity activity;
    final int position;

    RemoveMaterielClickListener(AddMutilBlockMaterielActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.items.remove(position);
        activity.adapter.notifyItemRemoved(position);
        activity.updateButtons();
    }

}
