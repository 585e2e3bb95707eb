/*
 * Dispatches MPermissions results for AddBlockMaterielActivity by request code. For code 60, grant
 * calls onCameraPermissionGranted and denied calls onCameraPermissionDenied. Any other code falls
 * to default and has no effect.
 */
package com.ixrelio.www.instoremgr.block;

import com.zhy.m.permission.PermissionProxy;

/**
 * Routes permission callbacks to the activity's annotated methods. Request code 60 must match the
 * one used in handleUpLoadAction.
 */
public class AddBlockMaterielActivity$$PermissionProxy implements PermissionProxy<AddBlockMaterielActivity> {
    @Override
    public void grant(AddBlockMaterielActivity target, int requestCode) {
        switch (requestCode) {
            case 60:
                target.onCameraPermissionGranted();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(AddBlockMaterielActivity target, int requestCode) {
        switch (requestCode) {
            case 60:
                target.onCameraPermissionDenied();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(AddBlockMaterielActivity target, int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }

    /**
     * Returns false for every request code, in step with rationale, which has no case to dispatch
     * to.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            default:
                return false;
        }
    }
}
