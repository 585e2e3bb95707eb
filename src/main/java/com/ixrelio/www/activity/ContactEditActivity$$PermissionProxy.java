/*
 * Routes the outcome of permission request 60 to ContactEditActivity: a grant calls
 * onCameraPermissionGranted, a denial calls onCameraPermissionDenied, and any other request code
 * is ignored. No rationale is ever shown, because needShowRationale always returns false.
 */
package com.ixrelio.www.activity;

import com.zhy.m.permission.PermissionProxy;

public class ContactEditActivity$$PermissionProxy implements PermissionProxy<ContactEditActivity> {

  @Override
  public void grant(ContactEditActivity host, int requestCode) {
    switch (requestCode) {
      case 60:
        host.onCameraPermissionGranted();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(ContactEditActivity host, int requestCode) {
    switch (requestCode) {
      case 60:
        host.onCameraPermissionDenied();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(ContactEditActivity host, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
