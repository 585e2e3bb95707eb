/*
 * When the image-delete dialog confirms, removes the image at that position from the activity's
 * images list and refreshes imageAdapter.
 */
package com.ixrelio.www.supply;

import dortevo.framework.dialog.OnImageDeleteListener;

class DeleteDialogListener implements OnImageDeleteListener {
    final PhotoGridItemClickListener listener;

    DeleteDialogListener(PhotoGridItemClickListener listener) {
        this.listener = listener;
    }

    public void onClick(int position, String text) {
        this.listener.activity.images.remove(position);
        this.listener.activity.imageAdapter.notifyDataSetChanged();
    }
}
