/*
 * Toggles the drawer of the block list screen. An open drawer is closed, and a closed one is
 * opened after the soft keyboard is hidden.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;

import com.ixrelio.www.api.AppSettings;

/**
 * 抽屉开关按钮点击事件监听器
 */
class DrawerToggleListener implements View.OnClickListener {

    final BlockListActivity activity;


    DrawerToggleListener(BlockListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The drawer's current state decides the action, so one button both opens and closes it.
        if (activity.mDrawerLayout.isDrawerOpen(activity.mDrawer)) {
            activity.mDrawerLayout.closeDrawer(activity.mDrawer);
        } else {
            // Must run before openDrawer so the keyboard does not cover the drawer.
            AppSettings.getInstance().hideSoftInput(activity);
            activity.mDrawerLayout.openDrawer(activity.mDrawer);
        }
    }
}
