package com.ixrelio.www.sysmgr;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixrelio.www.utils.PreferencesHelper;

import dortevo.framework.util.DensityUtils;

/**
 * Estimates the keyboard height on each layout pass and saves it.
 */
class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RegistActivity activity;
    final View rootView;

    KeyboardHeightListener(RegistActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        // r will be populated with the coordinates of your view that area still visible.
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        //虚拟键盘高度  = 总高度(如果没有键盘的话)  减去 本应用可见高度
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);

        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // If the status bar dimension is not found, its height stays in the difference.
        if (resourceId > 0) {
            //减去 状态栏高度
            heightDiff = heightDiff - activity.getResources().getDimensionPixelSize(resourceId);
        }
        // A difference of 200 px or less is not saved, so the last saved height stays.
        if (heightDiff > 200) { // if more than 200 pixels, its probably a keyboard...
            //键盘高度加上 42dp
            heightDiff = heightDiff + DensityUtils.dipToPx(
                    activity.getApplicationContext(), 42.0F);
            // Saved on every layout pass that passes the check, so the newest value overwrites the
            // old one.
            PreferencesHelper.getInstance().saveInt(activity.getApplicationContext(),
                    "app_setting_share_path", "keyBoardHeight", (heightDiff));
        }
    }
}
