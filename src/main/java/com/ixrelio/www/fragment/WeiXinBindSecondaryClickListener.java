/*
 * Click handler that calls the bind fragment's submitBind each time its view is clicked.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class WeiXinBindSecondaryClickListener implements
        View.OnClickListener {
    WeiXinBindSecondaryClickListener(WeiXinBindFragment weiXinBindFragment) {
        fragment = weiXinBindFragment;
    }

    public void onClick(View v) {
        fragment.submitBind();
    }

    final WeiXinBindFragment fragment;

}
