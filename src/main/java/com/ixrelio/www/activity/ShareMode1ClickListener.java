/*
 * WeChat click handler. It toasts when offline; otherwise it sets qqShareRunning to 1 and
 * dispatches on shareType. Type 1 shares the webpage to the WeChat timeline, type 2 fetches share
 * info with code 3 first, and types 3 to 9 share an image to a WeChat session. Other types do
 * nothing. It mirrors ShareMode1AltClickListener with the session and timeline targets swapped.
 */
package com.ixrelio.www.activity;

import android.view.View;

import dortevo.framework.util.NetworkUtils;

class ShareMode1ClickListener implements View.OnClickListener {

    final AppShareActivity activity;

    /**
     * 分享渠道(微信朋友圈)
     */
    ShareMode1ClickListener(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final boolean connected = NetworkUtils.isNetworkAvailable(activity.getApplicationContext());
        if (!connected) {
            activity.toast("无网络连接,请检查网络设置");
        } else {
            activity.qqShareRunning = 1;
            switch (activity.shareType) {
                case 1:// 普通按钮进来H5分享
                    activity.shareWebpageToWeixinTimeline();
                    break;
                case 2:
                    activity.fetchShareInfo(3);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    activity.shareImageToWeixinSession();
                    break;
            }
        }
    }
}
