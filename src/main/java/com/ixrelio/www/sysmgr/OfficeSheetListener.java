/*
 * Routes the office-editing action sheet's three items: index 0 previews the logo, index 1 picks
 * from the gallery, and index 2 requests storage and camera permissions under request code 60.
 * Other indexes and dismissal are ignored.
 */
package com.ixrelio.www.sysmgr;

import android.Manifest;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;
import com.zhy.m.permission.MPermissions;

class OfficeSheetListener implements ActionSheetListener {

    final EditOfficActivity activity;
    OfficeSheetListener(EditOfficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int index) {
        if (index == 0) {
            activity.showLogoPreview();
        } else if (index == 1) {
            activity.pickFromGallery();
        } else if (index == 2) {
            // Nothing more happens here; what follows depends on how the activity handles request
            // code 60.
            MPermissions.requestPermissions(activity,
                    60,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }
}
