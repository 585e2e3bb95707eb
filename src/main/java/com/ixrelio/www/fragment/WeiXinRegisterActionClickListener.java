/*
 * Calls the fragment's onLogin on each click of the bound view; the clicked view itself is not
 * examined.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class WeiXinRegisterActionClickListener implements View.OnClickListener {
    final WeiXinRegisterFragment fragment;

    WeiXinRegisterActionClickListener(WeiXinRegisterFragment weiXinRegisterFragment) {
        this.fragment = weiXinRegisterFragment;
    }

    public void onClick(View v) {
        this.fragment.onLogin();
    }
}
