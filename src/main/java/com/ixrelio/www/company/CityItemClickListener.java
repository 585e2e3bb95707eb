/*
 * Handles taps on the city search results list by reading the tapped row's city name from its text
 * view.
 */
package com.ixrelio.www.company;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    CityItemClickListener(CityLocationActivity citylocationactivity) {
        cityLocationActivity = citylocationactivity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // The name is taken from the row's displayed text, not from the adapter's data at that
        // position.
        String cityName = ((TextView) view.findViewById(2131625285)).getText().toString();
        for (int idx= 0;idx<cityLocationActivity.allCities.size();idx++) {
        }
        if (cityLocationActivity.searchMode) {
        }

    }

    final CityLocationActivity cityLocationActivity;
}
