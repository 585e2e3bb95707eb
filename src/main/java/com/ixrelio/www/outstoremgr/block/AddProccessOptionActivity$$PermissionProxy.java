/*
 * Sends the result of the permission request with code 60 to the activity's camera-granted or
 * camera-denied method, and ignores any other code. No rationale is shown: needShowRationale
 * returns false and rationale does nothing.
 */
package com.ixrelio.www.outstoremgr.block;

import com.zhy.m.permission.PermissionProxy;

public class AddProccessOptionActivity$$PermissionProxy implements PermissionProxy<AddProccessOptionActivity> {

  @Override public void grant(AddProccessOptionActivity source, int requestCode) {
    switch (requestCode) {
      case 60:
        source.onCameraPermissionGranted();
        break;
    }
  }

  @Override public void denied(AddProccessOptionActivity source, int requestCode) {
    switch (requestCode) {
      case 60:
        source.onCameraPermissionDenied();
        break;
    }
  }

  @Override public void rationale(AddProccessOptionActivity source, int requestCode) {

  }

  @Override public boolean needShowRationale(int requestCode) {
    return false;
  }
}
