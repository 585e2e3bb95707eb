package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.PersonFragmentDataInfo;

/**
 * A tap on one menu row of the personal page: hands the row's menu entry to the page.
 */
class PersonMenuClickListener implements View.OnClickListener {
    final MenuClickListener listener;
    final PersonFragmentDataInfo.MenuDataInfo menu;

    PersonMenuClickListener(MenuClickListener listener, PersonFragmentDataInfo.MenuDataInfo menu) {
        this.listener = listener;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(menu);
        }
    }
}
