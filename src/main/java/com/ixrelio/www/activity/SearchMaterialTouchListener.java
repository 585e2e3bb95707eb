/*
 * Closes the search when the screen is touched while there are no results.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class SearchMaterialTouchListener
        implements View.OnTouchListener {

    final SearchMaterialActivity activity;

    SearchMaterialTouchListener(SearchMaterialActivity activity) {

        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Only a touch-down is taken, and returning true consumes it; when results exist the touch
        // passes on to the views.
        if (MotionEvent.ACTION_DOWN == event.getAction() && activity.results.size() == 0) {
            activity.closeSearch();

            return true;
        }

        return false;
    }
}
