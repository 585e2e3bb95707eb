/*
 * Cancel handler that only finishes VipIntroduceActivity.
 */
package com.ixrelio.www.activity;

import android.view.View;

class VipFinishListener implements View.OnClickListener {

    final VipIntroduceActivity activity;

    /**
     * 取消
     */
    VipFinishListener(VipIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
