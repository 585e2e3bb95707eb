/*
 * Same routing for RetrievePasswordActivity: a grant for request code 62 calls
 * registerSmsReceiver, a denial calls onSmsPermissionDenied, any other code does nothing, and the
 * rationale callback is empty because needShowRationale always returns false.
 */
package com.ixrelio.www.sysmgr;

import com.zhy.m.permission.PermissionProxy;

public class RetrievePasswordActivity$$PermissionProxy implements PermissionProxy<RetrievePasswordActivity>{

  
  @Override
  public void grant(RetrievePasswordActivity source, int requestCode) {
        
    switch (requestCode) {
    
        case 62:
      source.registerSmsReceiver();
      break;
      }
    }
  

  
  @Override
  public void denied(RetrievePasswordActivity source, int requestCode) {
        
    switch (requestCode) {
    
        case 62:
      source.onSmsPermissionDenied();
      break;
      }
    }
  

  
  @Override
  public void rationale(RetrievePasswordActivity source, int requestCode) {
    }
  

  
  @Override
  public boolean needShowRationale(final int requestCode){
    return false;
  }
  

}
