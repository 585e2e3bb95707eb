package com.ixrelio.www.push;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Forwards only the clicked row position to editFee. parent, view and id are not used.
 */
class BlockOutStoreListSelectClickListener implements OnItemClickListener {
    final BlockOutStoreListNotifyDetailActivity activity;

    BlockOutStoreListSelectClickListener(BlockOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.editFee(position);

    }
}
