/*
 * Click handler that calls the info-complete fragment's submit method each time its view is
 * clicked.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class WeiXinInfoCompleteSkipListener implements View.OnClickListener {
    WeiXinInfoCompleteSkipListener(
            WeiXinInfoCompleteFragment weiXinInfoCompleteFragment) {
        fragment = weiXinInfoCompleteFragment;
    }

    public void onClick(View v) {
        fragment.submit();
    }

    final WeiXinInfoCompleteFragment fragment;

}
