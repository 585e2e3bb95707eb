/*
 * Share-channel click handler. It first checks connectivity and only shows a toast when offline.
 * Otherwise it sets qqShareRunning to 0 and dispatches on the activity's shareType. Type 1 shares
 * the default content with an image, type 2 fetches share info with code 4 first, and types 3 to 9
 * call shareShareToQqWithImage. Any other type does nothing.
 */
package com.ixrelio.www.activity;

import android.view.View;

import dortevo.framework.util.NetworkUtils;

class ShareMode0AltClickListener implements View.OnClickListener {

    final AppShareActivity activity;

    /**
     * 分享渠道(qq空间)
     */
    ShareMode0AltClickListener(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final boolean connected = NetworkUtils.isNetworkAvailable(activity.getApplicationContext());
        if (!connected) {
            activity.toast("无网络连接,请检查网络设置");
        } else {
            // The channel marker is set before dispatch, so it is already in place when any of the
            // share calls below start.
            activity.qqShareRunning = 0;
            switch (activity.shareType) {
                case 1:
                    activity.shareDefaultToQqWithImage();
                    break;
                case 2:
                    activity.fetchShareInfo(4);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    activity.shareShareToQqWithImage();
                    break;
            }
        }
    }
}
