/*
 * Share-channel click handler. It toasts when offline; otherwise it sets qqShareRunning to 0 and
 * dispatches on shareType. Type 1 calls shareDefaultToQq, type 2 fetches share info with code 2
 * first, and types 3 to 9 call shareToQq. Other types do nothing. It differs from
 * ShareMode0AltClickListener only in these calls and in the fetch code (2 versus 4).
 */
package com.ixrelio.www.activity;

import android.view.View;

import dortevo.framework.util.NetworkUtils;

class ShareMode0ClickListener implements View.OnClickListener {

    final AppShareActivity activity;

    /**
     * 分享渠道(qq空间/QQ好友)
     */
    ShareMode0ClickListener(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final boolean connected = NetworkUtils.isNetworkAvailable(activity.getApplicationContext());
        if (!connected) {
            activity.toast("无网络连接,请检查网络设置");
        } else {
            activity.qqShareRunning = 0;
            switch (activity.shareType) {
                case 1:// 普通按钮进来H5分享
                    activity.shareDefaultToQq();
                    break;
                case 2:
                    activity.fetchShareInfo(2);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    activity.shareToQq();
                    break;
            }
        }
    }
}
