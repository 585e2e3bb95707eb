/*
 * Passes the id of the newly checked radio button to the edit activity's updateInTypeView. The
 * activity decides how the in-type views change for each option.
 */
package com.ixrelio.www.instoremgr.block;

import android.widget.RadioGroup;

class EditCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final BlockInStoreEditActivity activity;

    EditCheckedChangeListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.updateInTypeView(checkedId);
    }
}
