/*
 * Switches the chat pager to page 0 when its tab is clicked, and does nothing if that page is
 * already showing.
 */
package com.ixrelio.www.activity;

import android.view.View;

class TabZeroClickListener implements View.OnClickListener{

    final ChatHistoryActivity activity;

    TabZeroClickListener(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.viewPager.getCurrentItem() != 0) {
            this.activity.viewPager.setCurrentItem(0);
        }
    }
}
