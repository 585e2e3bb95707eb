/*
 * Routes the results of runtime permission request code 60 to AddSupplyOrPurchaseActivity. A grant
 * opens the image picker, a denial calls onImagePermissionDenied, and other codes are ignored.
 */
package com.ixrelio.www.supply;

import com.zhy.m.permission.PermissionProxy;

public class AddSupplyOrPurchaseActivity$$PermissionProxy implements PermissionProxy<AddSupplyOrPurchaseActivity> {
    @Override
    public void grant(AddSupplyOrPurchaseActivity target, int requestCode) {
        switch (requestCode) {
            case 60:
                target.openImagePicker();
                break;
        }
    }

    @Override
    public void denied(AddSupplyOrPurchaseActivity target, int requestCode) {
        switch (requestCode) {
            case 60:
                target.onImagePermissionDenied();
                break;
        }
    }

    @Override
    public void rationale(AddSupplyOrPurchaseActivity target, int requestCode) {

    }

    /**
     * No rationale is ever requested, so the rationale callback is never needed and stays empty.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
