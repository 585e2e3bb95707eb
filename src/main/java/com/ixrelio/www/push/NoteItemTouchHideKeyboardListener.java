/*
 * Touch listener that clears overlays. If the soft keyboard is showing it is hidden using the
 * comment input's window token, and the popup is dismissed if it is open.
 */
package com.ixrelio.www.push;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;

import com.ixrelio.www.api.AppSettings;

class NoteItemTouchHideKeyboardListener implements OnTouchListener {
    final SupplyAndDemmandNoteItemActivity activity;

    NoteItemTouchHideKeyboardListener(SupplyAndDemmandNoteItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppSettings settings = AppSettings.getInstance();
        if (settings.isSoftInputShowing(activity)) {
            // The input method manager comes from the comment input's context, and the input's
            // window token identifies the keyboard to close.
            InputMethodManager manager = (InputMethodManager) activity.commentInput.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
        }
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        // Returning false leaves the touch unconsumed, so the touched view still scrolls or
        // handles clicks as usual.
        return false;
    }
}
