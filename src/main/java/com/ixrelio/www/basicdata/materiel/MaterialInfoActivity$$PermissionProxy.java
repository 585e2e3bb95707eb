/*
 * Routes permission results for MaterialInfoActivity by request code. The grant and denied methods
 * forward code 60 to the activity's camera-permission callbacks, while rationale does nothing and
 * needShowRationale returns false for every code. Any other code falls through to a default that
 * does nothing.
 */
package com.ixrelio.www.basicdata.materiel;

import com.zhy.m.permission.PermissionProxy;

public class MaterialInfoActivity$$PermissionProxy implements PermissionProxy<MaterialInfoActivity>{

    @Override
    public void grant(MaterialInfoActivity source, int requestCode) {
        switch (requestCode) {
            // Code 60 matches the code that handleImageSource passes to
            // MPermissions.requestPermissions and the codes in the activity's @PermissionGrant and
            // @PermissionDenied annotations.
            case 60:
                source.onCameraPermissionGranted();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(MaterialInfoActivity source, int requestCode) {
        switch (requestCode) {
            case 60:
                source.onCameraPermissionDenied();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(MaterialInfoActivity source, int requestCode) {
        switch (requestCode) {
            case -9999:
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case -9999:
                return false;
            case 60:
                return false;
            default:
                break;
        }
        return false;
    }
}
