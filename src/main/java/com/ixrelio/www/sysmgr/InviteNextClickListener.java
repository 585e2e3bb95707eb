/*
 * Forwards each click unchanged to fragment.sendCode(), holding no state of its own.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

// 获取验证码点击事件
class InviteNextClickListener implements View.OnClickListener {

    final MobileCheckWithInviteCodeFragment fragment;

    InviteNextClickListener(MobileCheckWithInviteCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendCode();
    }
}
