/*
 * Runnable that scrolls the view with id instore_scrollview in OutStoreCountActivity back to the
 * top; that view must exist in the activity's layout.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

import com.ixrelio.www.R;

class OutStoreScrollResetTask implements Runnable {

    final OutStoreCountActivity activity;

    OutStoreScrollResetTask(OutStoreCountActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        View scrollView = this.activity.findViewById(R.id.instore_scrollview);
        scrollView.scrollTo(0, 0);
    }
}
