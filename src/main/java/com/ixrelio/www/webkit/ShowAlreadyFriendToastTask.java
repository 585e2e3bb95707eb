/*
 * Runnable that shows a fixed toast on the host activity saying the user is already a friend.
 */
package com.ixrelio.www.webkit;

import dortevo.framework.util.ToastUtils;

final class ShowAlreadyFriendToastTask implements Runnable {

    final JsInterationCompat jsInterationCompat;

    ShowAlreadyFriendToastTask(JsInterationCompat jsInterationCompat) {
        this.jsInterationCompat = jsInterationCompat;
    }

    @Override
    public void run() {
        ToastUtils.show(jsInterationCompat.activity, "已经是好友关系", 0);
    }
}
