/*
 * Finishes the become-company screen. When the flow began at registration, HomeActivity is started
 * first so the user lands on the home screen; otherwise the screen only finishes.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class CompanyDoneClickListener implements View.OnClickListener {

    final BecomeCompanyActivity activity;

    CompanyDoneClickListener(BecomeCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFromRegister) {
            Intent intent2 = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent2);
        }
        activity.finish();
    }
}
