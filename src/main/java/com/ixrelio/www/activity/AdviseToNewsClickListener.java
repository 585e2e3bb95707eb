/*
 * Click handler for the advertisement screen: when the activity holds an advertisement, it opens
 * NewsActivity with that ad's URL and title and closes the ad screen; otherwise it only records
 * that no ad was shown.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class AdviseToNewsClickListener implements View.OnClickListener {
    final AdviseMentActivity activity;

    AdviseToNewsClickListener(AdviseMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.advertise == null) {
            activity.adShown = false;
        } else {
            activity.adShown = true;
            Intent intent = new Intent(activity, NewsActivity.class);
            intent.putExtra("URL", activity.advertise.getUrl());
            intent.putExtra("TITLE", activity.advertise.getTitle());
            intent.putExtra("IS_AD", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
