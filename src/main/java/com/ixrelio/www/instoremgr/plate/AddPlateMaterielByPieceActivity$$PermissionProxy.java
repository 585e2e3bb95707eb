/*
 * Routes permission results for request code 60 to AddPlateMaterielByPieceActivity: a grant calls
 * onCameraPermissionGranted, a denial calls onCameraPermissionDenied, other codes are ignored,
 * rationale does nothing, and needShowRationale always returns false.
 */
package com.ixrelio.www.instoremgr.plate;

import com.zhy.m.permission.PermissionProxy;

public class AddPlateMaterielByPieceActivity$$PermissionProxy implements PermissionProxy<AddPlateMaterielByPieceActivity>
{

  @Override
  public void grant(AddPlateMaterielByPieceActivity source, int requestCode)
  {
    switch(requestCode)
      {
      case 60:
        source.onCameraPermissionGranted();
          break;
        
      }
  }

  @Override
  public void denied(AddPlateMaterielByPieceActivity source, int requestCode)
  {
    switch(requestCode)
      {
      case 60:
        source.onCameraPermissionDenied();
          break;
        
      }
  }

  @Override
  public void rationale(AddPlateMaterielByPieceActivity source, int requestCode)
  {
  }

  @Override
  public boolean needShowRationale(int requestCode)
  {
    return false;
        
  }

}
