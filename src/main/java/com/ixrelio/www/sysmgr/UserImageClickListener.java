/*
 * Opens the image source menu when the avatar is tapped, but only when isSelf is set; otherwise
 * the tap does nothing.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class UserImageClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserImageClickListener(UserInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isSelf) {
            activity.showImageSourceMenu();
        }
    }
}
