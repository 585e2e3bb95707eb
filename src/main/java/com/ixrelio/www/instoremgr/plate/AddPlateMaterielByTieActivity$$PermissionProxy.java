/*
 * Routes permission results for request code 60 to the activity. A grant calls
 * onCameraPermissionGranted, a denial calls onCameraPermissionDenied, and any other code is
 * ignored. No rationale is ever shown, because needShowRationale returns false for every code and
 * rationale does nothing.
 */
package com.ixrelio.www.instoremgr.plate;

import com.zhy.m.permission.PermissionProxy;

public class AddPlateMaterielByTieActivity$$PermissionProxy implements PermissionProxy<AddPlateMaterielByTieActivity>
{
        
    @Override
    public void grant(AddPlateMaterielByTieActivity source, int requestCode)
    {
        switch (requestCode)
        {
            case 60:
                source.onCameraPermissionGranted();
                
                break;

            default:
                break;
        }
    }
    
    @Override
    public void denied(AddPlateMaterielByTieActivity source, int requestCode)
    {
        switch (requestCode)
        {
            case 60:
                source.onCameraPermissionDenied();
                
                break;

            default:
                break;
        }
    }
    
    @Override
    public void rationale(AddPlateMaterielByTieActivity source, int requestCode)
    {
    }
    
    @Override
    public boolean needShowRationale(int requestCode)
    {
        return false;
    }
    
}
