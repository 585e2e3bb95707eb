/*
 * Feeds NotesActivity's two-page pager: position 0 shows the activity's supply fragment, and every
 * other position shows its purchase fragment.
 */
package com.ixrelio.www.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class NotesPagerAdapter extends FragmentPagerAdapter {
    final NotesActivity activity;

    public NotesPagerAdapter(NotesActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? activity.supplyFragment : activity.purchaseFragment;
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two fragments getItem can return.
        return 2;
    }
}
