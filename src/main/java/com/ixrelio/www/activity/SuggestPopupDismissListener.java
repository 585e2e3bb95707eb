/*
 * Clears the dropdown arrow's selected state when the saved-account popup closes, undoing the
 * selection made when it opened.
 */
package com.ixrelio.www.activity;

import android.widget.PopupWindow;

import com.ixrelio.www.R;

class SuggestPopupDismissListener
        implements PopupWindow.OnDismissListener {

    final SuggestUserLoginActivity activity;

    SuggestPopupDismissListener(SuggestUserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.findViewById(R.id.dropdown_view).setSelected(false);
    }
}
