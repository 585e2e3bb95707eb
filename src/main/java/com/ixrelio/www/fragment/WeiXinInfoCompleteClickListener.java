/*
 * Calls the fragment's sendCode on each click of the bound view, adding no checks or state of its
 * own.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class WeiXinInfoCompleteClickListener implements View.OnClickListener {
    final WeiXinInfoCompleteFragment fragment;

    WeiXinInfoCompleteClickListener(WeiXinInfoCompleteFragment weiXinInfoCompleteFragment) {
        this.fragment = weiXinInfoCompleteFragment;
    }

    public void onClick(View v) {
        this.fragment.sendCode();
    }
}
