/*
 * Implements the permission library's PermissionProxy for EditOfficActivity by routing request
 * code 60 to the activity's camera handlers: grant calls onCameraGranted and denied calls
 * onCameraDenied. Every other request code is ignored. rationale does nothing, and
 * needShowRationale returns false for every code, so no rationale is ever shown.
 */
package com.ixrelio.www.sysmgr;

import com.zhy.m.permission.PermissionProxy;

public class EditOfficActivity$$PermissionProxy implements PermissionProxy<EditOfficActivity> {
    
    @Override
    public void grant(EditOfficActivity source, int requestCode) {
        switch (requestCode) {
            // 60 has to match the @PermissionGrant(60) and @PermissionDenied(60) annotations on
            // the activity's handler methods.
            case 60:
                source.onCameraGranted();
            break;
            default:
        }
    }
    
    @Override
    public void denied(EditOfficActivity source, int requestCode) {
        switch (requestCode) {
            case 60:
                source.onCameraDenied();
            break;
            default:
        }
    }
    
    @Override
    public void rationale(EditOfficActivity source, int requestCode) {
        switch (requestCode) {
            default:
        }
    }
    
    @Override
    public boolean needShowRationale(final int requestCode) {
        switch (requestCode) {
            default: return false;
        }
    }
    
}
