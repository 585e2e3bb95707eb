/*
 * Runnable that scrolls the view with id instore_scrollview back to its top-left corner; that view
 * must exist in the activity's layout.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

import com.ixrelio.www.R;

class InStoreScrollResetTask implements Runnable {

    final InStoreCountActivity activity;

    InStoreScrollResetTask(InStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        View scrollView = this.activity.findViewById(R.id.instore_scrollview);
        scrollView.scrollTo(0, 0);
    }
}
