/*
 * Switches the chat pager to page 1 when its tab is clicked, and does nothing if that page is
 * already showing.
 */
package com.ixrelio.www.activity;

import android.view.View;

class TabOneClickListener implements View.OnClickListener{

    final ChatHistoryActivity activity;

    TabOneClickListener(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.viewPager.getCurrentItem() != 1) {
            this.activity.viewPager.setCurrentItem(1);
        }
    }
}
