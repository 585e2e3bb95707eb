/*
 * Forwards every click to fragment.sendCode(), keeping no state of its own.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

// 验证手机号 发送验证码 事件监听
class MobileCheckClickListener implements View.OnClickListener {

    final MobileCheckFragment fragment;

    MobileCheckClickListener(MobileCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendCode();
    }
}
