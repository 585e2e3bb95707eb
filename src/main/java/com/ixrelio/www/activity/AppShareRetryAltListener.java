/*
 * Click handler that closes the share activity through finishWithAnimation, whichever view it is
 * attached to. It is identical to AppShareRetryListener.
 */
package com.ixrelio.www.activity;

import android.view.View;

class AppShareRetryAltListener implements View.OnClickListener {

    final AppShareActivity activity;

    /**
     * 显示分享渠道(退出)
     */
    AppShareRetryAltListener(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithAnimation();
    }
}
