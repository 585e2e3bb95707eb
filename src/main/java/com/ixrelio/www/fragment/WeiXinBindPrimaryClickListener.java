/*
 * Click handler that calls the bind fragment's onCancel each time its view is clicked.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class WeiXinBindPrimaryClickListener implements
        View.OnClickListener {
    WeiXinBindPrimaryClickListener(WeiXinBindFragment weiXinBindFragment) {
        fragment = weiXinBindFragment;
    }

    public void onClick(View v) {
        fragment.onCancel();
    }

    final WeiXinBindFragment fragment;

}
