/*
 * Forwards a tap on a grid or list item to ParentDetailActivity.onChannelClicked, passing only the
 * tapped position and ignoring the view and row id.
 */
package com.ixrelio.www.channelmgr;

import android.view.View;
import android.widget.AdapterView;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {

    final ParentDetailActivity activity;

    ChannelItemClickListener(ParentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onChannelClicked(position);
    }
}
