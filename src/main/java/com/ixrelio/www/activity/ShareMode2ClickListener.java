/*
 * Weibo click handler. It toasts when offline; otherwise it sets qqShareRunning to 2 and
 * dispatches on shareType. Type 1 starts shareWeiboWithImageThread, type 2 fetches share info with
 * code 1 first, and types 3 to 9 start shareWeiboWithTextThread. Any other type does nothing.
 */
package com.ixrelio.www.activity;

import android.view.View;

import dortevo.framework.util.NetworkUtils;

class ShareMode2ClickListener implements View.OnClickListener {

    final AppShareActivity activity;

    /**
     * 分享渠道(新浪微博)
     */
    ShareMode2ClickListener(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final boolean connected = NetworkUtils.isNetworkAvailable(activity.getApplicationContext());
        if (!connected) {
            activity.toast("无网络连接,请检查网络设置");
        } else {
            activity.qqShareRunning = 2;
            switch (activity.shareType) {
                case 1:// 普通按钮进来H5分享
                    activity.shareWeiboWithImageThread();
                    break;
                case 2:
                    activity.fetchShareInfo(1);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    activity.shareWeiboWithTextThread();
                    break;
            }
        }
    }
}
