/*
 * Routes permission results to EditInfoActivity by request code. Code 60 calls
 * onCameraPermissionGranted or onCameraPermissionDenied, and other codes are ignored. No rationale
 * is ever requested, because needShowRationale always returns false.
 */
package com.ixrelio.www.sysmgr;

import com.zhy.m.permission.PermissionProxy;

public class EditInfoActivity$$PermissionProxy implements PermissionProxy<EditInfoActivity> {
    @Override
    public void grant(EditInfoActivity source, int requestCode) {
        switch (requestCode) {
            case 60:
                source.onCameraPermissionGranted();
                break;
        }
    }

    @Override
    public void denied(EditInfoActivity source, int requestCode) {
        switch (requestCode) {
            case 60:
                source.onCameraPermissionDenied();
                break;
        }
    }

    @Override
    public void rationale(EditInfoActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
