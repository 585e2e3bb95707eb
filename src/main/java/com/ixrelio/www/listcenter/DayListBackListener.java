/*
 * Back-button handler for DayListActivity. It closes the screen with a slide animation, and first
 * opens HomeActivity when a stored preference flag named isEnterDailyReportActivity is set.
 */
package com.ixrelio.www.listcenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixrelio.www.R;
import com.ixrelio.www.activity.HomeActivity;

class DayListBackListener implements View.OnClickListener {

    final DayListActivity activity;

    DayListBackListener(DayListActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = this.activity.getSharedPreferences("app_setting_share_path", 0);
        // The flag works only once. It is cleared with commit, which writes synchronously, before
        // HomeActivity starts, so the next back press only finishes the screen.
        if(prefs.getBoolean("isEnterDailyReportActivity", false)){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isEnterDailyReportActivity", false);
            editor.commit();

            Intent intent = new Intent(this.activity, HomeActivity.class);
            this.activity.startActivity(intent);
        }

        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
