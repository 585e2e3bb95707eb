/*
 * Bound to a row's share icon, it passes that row's list position to the activity's sharePlate
 * method on click.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class ItemDeleteClickListener implements View.OnClickListener {

    final PlateListAdapter adapter;
    final int position;

    ItemDeleteClickListener(PlateListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.sharePlate(position);
    }
}
