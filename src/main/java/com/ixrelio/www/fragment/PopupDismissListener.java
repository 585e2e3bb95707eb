/*
 * When the popup closes, sets the activity window's alpha back to 1, which undoes any dimming; the
 * attributes must be written back to the window for the change to show.
 */
package com.ixrelio.www.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Name：PopupDismissListener <br/>
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

    final PersonalFragment fragment;

    PopupDismissListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow()
                .getAttributes();
        lp.alpha = 1f;
        fragment.getActivity().getWindow().setAttributes(lp);
    }

}
