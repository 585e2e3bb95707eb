/*
 * Forwards each radio check change to the in-store activity's onInStoreTypeChanged with the
 * checked button's id. The group argument is not inspected.
 */
package com.ixrelio.www.instoremgr.block;

import android.widget.RadioGroup;

/**
 * 监听入库类型切换
 */
class InStoreCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final BlockInStoreActivity activity;

    InStoreCheckedChangeListener(BlockInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.onInStoreTypeChanged(checkedId);
    }
}
