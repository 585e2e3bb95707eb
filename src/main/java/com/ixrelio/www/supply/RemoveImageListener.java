/*
 * Removes the image at the grid position captured when its cell was built. It then redraws the
 * grid, so every cell is rebuilt with its current position.
 */
package com.ixrelio.www.supply;

import android.view.View;

class RemoveImageListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;

    RemoveImageListener(ImageGridAdapter imageGridAdapter, int position) {
        this.adapter = imageGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.images.remove(position);
        adapter.notifyDataSetChanged();
    }
}
