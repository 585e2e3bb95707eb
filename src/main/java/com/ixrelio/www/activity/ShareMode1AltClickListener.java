/*
 * WeChat click handler. It toasts when offline; otherwise it sets qqShareRunning to 1 and
 * dispatches on shareType. Type 1 shares the webpage to a WeChat session, type 2 fetches share
 * info with code 5 first, and types 3 to 9 share an image to the WeChat timeline. Any other type
 * does nothing.
 */
package com.ixrelio.www.activity;

import android.view.View;

import dortevo.framework.util.NetworkUtils;

class ShareMode1AltClickListener implements View.OnClickListener {

    final AppShareActivity activity;

    /**
     * 分享渠道(微信好友)
     */
    ShareMode1AltClickListener(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean connected = NetworkUtils.isNetworkAvailable(activity.getApplicationContext());
        if (!connected) {
            activity.toast("无网络连接,请检查网络设置");
        } else {
            activity.qqShareRunning = 1;
            switch (activity.shareType) {
                case 1:
                    activity.shareWebpageToWeixinSession();
                    break;
                case 2:
                    activity.fetchShareInfo(5);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    activity.shareImageToWeixinTimeline();
                    break;
            }
        }
    }
}
