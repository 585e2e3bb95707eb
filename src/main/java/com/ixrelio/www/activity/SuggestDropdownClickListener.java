/*
 * Marks the dropdown arrow selected and hides the keyboard, then opens the saved-account popup
 * after 200 ms so that the keyboard is gone first.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.www.api.AppSettings;

class SuggestDropdownClickListener
        implements View.OnClickListener {

    final SuggestUserLoginActivity activity;

    SuggestDropdownClickListener(SuggestUserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        view.setSelected(true);

        AppSettings.getInstance().hideSoftInput(activity);

        // 稍后再弹出历史账号列表
        view.postDelayed(new SuggestDropdownDelayRunnable(this), 200L);
    }
}
