/*
 * Routes taps on an action sheet to the photo-add activity. The first item starts photo picking,
 * the second asks for storage and camera permissions under request code 60, and dismissing the
 * sheet does nothing.
 */
package com.ixrelio.www.outstoremgr.block;

import android.Manifest;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;
import com.zhy.m.permission.MPermissions;

class AddProccessActionSheetListener implements ActionSheetListener {
    final AddProccessOptionActivity activity;

    AddProccessActionSheetListener(AddProccessOptionActivity addProccessOptionActivity) {
        this.activity = addProccessOptionActivity;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean z) {
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int i) {
        // Any index other than 0 or 1 is ignored, so extra sheet items would need their own branch
        // here.
        if (i == 0) {
            this.activity.pickPhoto();
        } else if (i == 1) {
            MPermissions.requestPermissions(this.activity, 60, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
