/*
 * Routes runtime-permission results for request code 60 to the activity: grant calls
 * onPermissionGranted and denied calls onPermissionDenied, while other codes are ignored.
 * rationale does nothing, and needShowRationale returns false for every code.
 */
package com.ixrelio.www.storeoption.plate;

import com.zhy.m.permission.PermissionProxy;

public class PlateByTieDetailActivity$$PermissionProxy implements PermissionProxy<PlateByTieDetailActivity>
{

  @Override
  public void grant(PlateByTieDetailActivity source, int requestCode)
  {
    switch (requestCode)
    {
      case 60:
        source.onPermissionGranted();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(PlateByTieDetailActivity source, int requestCode)
  {
    switch (requestCode)
    {
      case 60:
        source.onPermissionDenied();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(PlateByTieDetailActivity source, int requestCode)
  {
  }

  @Override
  public boolean needShowRationale(int requestCode)
  {
    return false;
  }
}
