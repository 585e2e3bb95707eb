/*
 * Pages the chat history screen between two fragments owned by the activity. Position 0 returns
 * chatFragment and any other position returns contactFragment; the count is fixed at two.
 */
package com.ixrelio.www.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ChatPagerAdapter extends FragmentPagerAdapter {

    final ChatHistoryActivity activity;

    public ChatPagerAdapter(ChatHistoryActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int i) {
        return i == 0 ? this.activity.chatFragment : this.activity.contactFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
