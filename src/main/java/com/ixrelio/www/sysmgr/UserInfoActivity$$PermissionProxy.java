/*
 * Permission-library proxy for UserInfoActivity. For request code 60, a grant calls
 * onPhotoPermissionGranted and a denial calls onPhotoPermissionDenied. Other codes are ignored in
 * both cases, and the rationale hook does nothing.
 */
package com.ixrelio.www.sysmgr;

import com.zhy.m.permission.PermissionProxy;

public class UserInfoActivity$$PermissionProxy implements  PermissionProxy<UserInfoActivity> {


    @Override
    public void grant(UserInfoActivity target, int requestCode) {
        switch (requestCode) {
                    case  60:
                        target.onPhotoPermissionGranted();
                        break;
        }
    }
    @Override
    public void denied(UserInfoActivity target, int requestCode) {
        switch (requestCode) {
                    case  60:
                        target.onPhotoPermissionDenied();
                        break;
        }
    }

    @Override
    public void rationale(final UserInfoActivity target, int requestCode) {
    }


    @Override
    public boolean needShowRationale(int requestCode) {
        // Returning false for every code tells the library that no rationale step is needed.
        return false;
    }

}
