/*
 * When a popup closes, sets the host window's alpha back to fully opaque (1.0), removing any
 * dimming of the window.
 */
package com.ixrelio.www.supply;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SupplyInfoFragment fragment;

    PopupDismissListener(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onDismiss() {
        Window window = fragment.getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        // The modified attributes must be set back on the window for the alpha change to take
        // effect.
        window.setAttributes(lp);
    }
}
