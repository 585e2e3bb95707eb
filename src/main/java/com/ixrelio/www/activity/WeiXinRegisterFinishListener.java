/*
 * Close handler that only finishes WeiXinRegisterActivity.
 */
package com.ixrelio.www.activity;

import android.view.View;

class WeiXinRegisterFinishListener implements View.OnClickListener {

    final WeiXinRegisterActivity activity;

    /**
     * 关闭界面
     */
    WeiXinRegisterFinishListener(WeiXinRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
