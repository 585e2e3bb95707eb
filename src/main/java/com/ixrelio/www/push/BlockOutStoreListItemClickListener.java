package com.ixrelio.www.push;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Forwards only the clicked row position to openDetail. parent, view and id are not used.
 */
class BlockOutStoreListItemClickListener implements OnItemClickListener {
    final BlockOutStoreListNotifyDetailActivity activity;

    BlockOutStoreListItemClickListener(BlockOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.openDetail(position);

    }
}
