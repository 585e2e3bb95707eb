/*
 * Closes the city location activity when the attached view is clicked.
 */
package com.ixrelio.www.company;

import android.view.View;

class CityBackClickListener implements View.OnClickListener {
    CityBackClickListener(CityLocationActivity citylocationactivity) {
        cityLocationActivity = citylocationactivity;
    }

    public void onClick(View view) {
        cityLocationActivity.finish();
    }

    final CityLocationActivity cityLocationActivity;
}
