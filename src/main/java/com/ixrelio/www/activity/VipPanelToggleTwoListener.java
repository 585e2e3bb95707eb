/*
 * Toggles the jxc description panel and keeps it from being open at the same time as the rst
 * panel.
 */
package com.ixrelio.www.activity;

import android.view.View;

class VipPanelToggleTwoListener implements View.OnClickListener {
    final VipIntroduceActivity activity;

    /**
     * 打开第二个面板时(自动关闭)
     */
    VipPanelToggleTwoListener(VipIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean bool1 = activity.rstDescView.getVisibility() == View.VISIBLE;
        boolean bool2 = activity.jxcDescView.getVisibility() == View.VISIBLE;
        // Example: with jxc hidden and rst shown, a click hides rst and shows jxc. With jxc shown,
        // a click only hides jxc and leaves rst unchanged.
        if (!bool2 && bool1) {
            activity.rstDescView.setVisibility(View.GONE);
        }
        activity.jxcDescView.setVisibility(bool2 ? View.GONE : View.VISIBLE);
    }
}
