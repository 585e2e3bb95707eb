/*
 * Hides the soft keyboard when the contact list is touched, unless the window's soft input mode is
 * already the hidden state.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener{

    final BaseContactListFragment fragment;

    HideKeyboardTouchListener(BaseContactListFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.fragment.getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // With no focused view there is no window token to hide the keyboard from, so nothing
            // is done.
            if (this.fragment.getActivity().getCurrentFocus() != null) {
                this.fragment.inputMethodManager.hideSoftInputFromWindow(this.fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Returning false leaves the touch unconsumed, so scrolling and item clicks on the view
        // still work.
        return false;
    }
}
