/*
 * Calls the fragment's onRegister on each click of the bound view, adding no checks or state of
 * its own.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class WeiXinRegisterClickListener implements View.OnClickListener {
    final WeiXinRegisterFragment fragment;

    WeiXinRegisterClickListener(WeiXinRegisterFragment weiXinRegisterFragment) {
        this.fragment = weiXinRegisterFragment;
    }

    public void onClick(View v) {
        this.fragment.onRegister();
    }
}
