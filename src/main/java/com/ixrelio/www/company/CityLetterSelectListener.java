/*
 * Scrolls the city list to the section for a letter tapped on the side bar.
 */
package com.ixrelio.www.company;

import com.preference.stoneview.OnLetterClickListener;

class CityLetterSelectListener implements OnLetterClickListener {


    CityLetterSelectListener(CityLocationActivity citylocationactivity) {
        cityLocationActivity = citylocationactivity;
    }


    @Override
    public void onLetterClick(String s) {

        // Letters that have no entry in sectionIndexMap are ignored, so tapping an absent letter
        // does nothing.
        if (cityLocationActivity.sectionIndexMap.get(s) != null) {
            cityLocationActivity.cityListView.setSelection(cityLocationActivity.sectionIndexMap.get(s));
        }
    }

    final CityLocationActivity cityLocationActivity;
}
