/*
 * Routes permission results for request code 60 to AddMaterialActivity: a grant calls
 * onCameraGranted, a denial calls onCameraDenied, and other codes are ignored.
 */
package com.ixrelio.www.basicdata.materiel;

import com.zhy.m.permission.PermissionProxy;

/**
 * @desc 新增物料权限代理类
 */
public class AddMaterialActivity$$PermissionProxy implements PermissionProxy<AddMaterialActivity> {

    @Override
    public void grant(AddMaterialActivity target, int requestCode) {
        switch (requestCode) {
            case 60:
                target.onCameraGranted();
                break;
        }
    }

    @Override
    public void denied(AddMaterialActivity target, int requestCode) {
        switch (requestCode) {
            case 60:
                target.onCameraDenied();
                break;
        }
    }

    @Override
    public void rationale(AddMaterialActivity target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returning false for every code means no rationale step ever runs, so rationale stays
        // empty.
        return false;
    }

}
