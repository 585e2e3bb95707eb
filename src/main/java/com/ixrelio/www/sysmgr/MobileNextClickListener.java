/*
 * Forwards each click straight to fragment.verifyCode(), holding no state of its own.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

// 验证手机号 下一步 事件监听
class MobileNextClickListener implements View.OnClickListener {

    final MobileCheckFragment fragment;

    MobileNextClickListener(MobileCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.verifyCode();
    }
}
