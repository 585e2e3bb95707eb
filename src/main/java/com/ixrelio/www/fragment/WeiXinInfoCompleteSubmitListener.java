/*
 * Click handler that calls the info-complete fragment's onCancel method each time its view is
 * clicked.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class WeiXinInfoCompleteSubmitListener implements View.OnClickListener {
    WeiXinInfoCompleteSubmitListener(
            WeiXinInfoCompleteFragment weiXinInfoCompleteFragment) {
        fragment = weiXinInfoCompleteFragment;
    }

    public void onClick(View v) {
        fragment.onCancel();
    }

    final WeiXinInfoCompleteFragment fragment;

}
