/*
 * Maps action sheet choices on the user info screen. Item 0 shows the portrait, item 1 picks a
 * photo, and item 2 requests read storage, camera and write storage permissions. Other indexes and
 * dismissal do nothing.
 */
package com.ixrelio.www.sysmgr;

import android.Manifest;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;
import com.zhy.m.permission.MPermissions;

class UserInfoActionSheetListener implements ActionSheetListener {
    final UserInfoActivity activity;

    UserInfoActionSheetListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int index) {
        if(index == 0){
            activity.showPortrait();
        } else if (index == 1) {
            activity.pickPhoto();
        } else if (index == 2) {
            // Request code 60 identifies this request when the permission result is delivered back
            // to the activity.
            MPermissions.requestPermissions(activity, 60, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean b) {

    }
}
