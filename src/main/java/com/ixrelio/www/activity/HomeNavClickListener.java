/*
 * Goes to the home screen from the become-company flow. It then finishes the current activity so
 * that activity is not left underneath.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class HomeNavClickListener implements View.OnClickListener {

    final BecomeCompanyActivity activity;

    HomeNavClickListener(BecomeCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent2 = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent2);
        activity.finish();
    }
}
