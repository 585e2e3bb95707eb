/*
 * Connects the permission library's callbacks to WeiXinRegisterActivity. Request code 62 goes to
 * onSmsPermissionGranted or onSmsPermissionDenied, other codes are ignored, and needShowRationale
 * returns false for every code.
 */
package com.ixrelio.www.activity;

import com.zhy.m.permission.PermissionProxy;

public class WeiXinRegisterActivity$$PermissionProxy implements
    PermissionProxy<WeiXinRegisterActivity>
{
    
    @Override
    public void grant(WeiXinRegisterActivity host, int requestCode)
    {
        switch (requestCode)
        {
            // 62 must match the code passed to requestPermissions and the annotations on the host.
            case 62:
                host.onSmsPermissionGranted();
                break;
            default:
                break;
        }
    }
    
    @Override
    public void denied(WeiXinRegisterActivity host, int requestCode)
    {
        switch (requestCode)
        {
            case 62:
                host.onSmsPermissionDenied();
                break;
            default:
                break;
        }
    }
    
    @Override
    public void rationale(WeiXinRegisterActivity host, int requestCode)
    {
        
    }
    
    @Override
    public boolean needShowRationale(int requestCode)
    {
        return false;
    }
    
}
