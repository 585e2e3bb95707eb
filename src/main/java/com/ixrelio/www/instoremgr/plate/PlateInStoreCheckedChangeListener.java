/*
 * Passes the id of the newly checked radio button to the activity's onBuyTypeChanged, so the
 * activity reacts whenever the group's checked button changes.
 */
package com.ixrelio.www.instoremgr.plate;

import android.widget.RadioGroup;

class PlateInStoreCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final PlateInStoreActivity activity;

    PlateInStoreCheckedChangeListener(PlateInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.onBuyTypeChanged(checkedId);
    }
}
