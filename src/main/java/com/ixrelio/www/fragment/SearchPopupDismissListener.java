/*
 * When the filter popup closes, clears the filter label's selected state so it no longer shows as
 * active.
 */
package com.ixrelio.www.fragment;

import android.widget.PopupWindow;

class SearchPopupDismissListener implements PopupWindow.OnDismissListener {

    final SearchFragment fragment;

    SearchPopupDismissListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.filterText.setSelected(false);
    }
}
