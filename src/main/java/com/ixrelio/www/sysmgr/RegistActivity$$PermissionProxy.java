/*
 * Routes MPermissions results for RegistActivity to its annotated methods: a grant for request
 * code 62 calls registerSmsReceiver, a denial calls onSmsPermissionDenied, other codes are
 * ignored, and no rationale step is ever shown.
 */
package com.ixrelio.www.sysmgr;

import com.zhy.m.permission.PermissionProxy;

public class RegistActivity$$PermissionProxy implements PermissionProxy<RegistActivity>{

  
  @Override
  public void grant(RegistActivity source, int requestCode) {
        
    switch (requestCode) {
    
        case 62:
      source.registerSmsReceiver();
      break;
      }
    }
  

  
  @Override
  public void denied(RegistActivity source, int requestCode) {
        
    switch (requestCode) {
    
        case 62:
      source.onSmsPermissionDenied();
      break;
      }
    }
  

  
  @Override
  public void rationale(RegistActivity source, int requestCode) {
    }
  

  
  @Override
  public boolean needShowRationale(final int requestCode){
    return false;
  }
  

}
