/*
 * Empties phoneEdit on click; setText fires the field's TextWatchers, which then see empty text.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class MobileClearClickListener implements View.OnClickListener {

    final MobileCheckFragment fragment;

    MobileClearClickListener(MobileCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.phoneEdit.setText("");
    }
}
