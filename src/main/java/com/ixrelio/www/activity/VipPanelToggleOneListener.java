/*
 * Toggles the rst description panel and keeps it from being open at the same time as the jxc
 * panel.
 */
package com.ixrelio.www.activity;

import android.view.View;

class VipPanelToggleOneListener implements View.OnClickListener {

    final VipIntroduceActivity activity;

    /**
     * 打开第二个面板时(自动关闭)
     */
    VipPanelToggleOneListener(VipIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean bool1 = activity.jxcDescView.getVisibility() == View.VISIBLE;
        boolean bool2 = activity.rstDescView.getVisibility() == View.VISIBLE;
        // Example: with rst hidden and jxc shown, a click hides jxc and shows rst. With rst shown,
        // a click only hides rst and leaves jxc unchanged.
        if (!bool2 && bool1) {
            activity.jxcDescView.setVisibility(View.GONE);
        }
        activity.rstDescView.setVisibility(bool2 ? View.GONE : View.VISIBLE);
    }
}
