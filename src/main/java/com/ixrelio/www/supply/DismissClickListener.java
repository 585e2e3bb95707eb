/*
 * Click handler that dismisses the fragment's reply popup window.
 */
package com.ixrelio.www.supply;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SupplyInfoFragment fragment;

    DismissClickListener(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.replyPopup.dismiss();
    }
}
