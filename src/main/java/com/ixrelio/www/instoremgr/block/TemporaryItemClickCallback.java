package com.ixrelio.www.instoremgr.block;

import android.view.View;

/**
 * Callback for a thumbnail tap, given the thumbnail view and its adapter position.
 */
public interface TemporaryItemClickCallback {
    void onItemViewClick(View view, int position);
}
