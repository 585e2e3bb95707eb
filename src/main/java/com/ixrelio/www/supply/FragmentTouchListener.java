/*
 * On any touch, hides the soft keyboard and closes the fragment's praise popup if it is showing.
 */
package com.ixrelio.www.supply;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ixrelio.www.api.AppSettings;

class FragmentTouchListener implements View.OnTouchListener {
    final SupplyInfoFragment fragment;

    FragmentTouchListener(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        AppSettings.getInstance().hideKeyboard(this.fragment.getActivity());
        if (this.fragment.praisePopup.isShowing()) {
            this.fragment.praisePopup.dismiss();
        }
        // Returning false leaves the event unconsumed, so the touched view still handles scrolling
        // and clicks as usual.
        return false;
    }
}
