/*
 * Measures the soft keyboard on each layout pass and saves its height to preferences when it looks
 * open.
 */
package com.ixrelio.www.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixrelio.www.utils.PreferencesHelper;

import dortevo.framework.util.DensityUtils;

class SuggestKeyboardLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {

    final View rootView;

    final SuggestUserLoginActivity activity;

    SuggestKeyboardLayoutListener(SuggestUserLoginActivity activity, View rootView) {

        this.activity = activity;

        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {

        Rect rect = new Rect();

        rootView.getWindowVisibleDisplayFrame(rect);

        // This is the height the window lost to the keyboard, less the status bar. For example, a
        // 1920 px root with an 1100 px visible frame and a 60 px bar gives 760.
        int heightDiff = rootView.getRootView().getHeight() - (rect.bottom - rect.top);

        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

            heightDiff -= statusBarHeight;
        }

        // Gaps of 200 px or less count as no keyboard; a larger gap is stored after adding 42 dp.
        if (heightDiff > 200) {

            heightDiff = heightDiff + DensityUtils.dip2px(activity, 42.0F);

            PreferencesHelper.getInstance().saveInt(activity, "app_setting_share_path", "keyBoardHeight", heightDiff);
        }
    }
}
