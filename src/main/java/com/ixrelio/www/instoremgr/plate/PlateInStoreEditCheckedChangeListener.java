/*
 * Passes the id of the newly checked radio button to onInStoreTypeChanged on the edit activity, so
 * the activity reacts whenever the group's selection changes.
 */
package com.ixrelio.www.instoremgr.plate;

import android.widget.RadioGroup;

class PlateInStoreEditCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditCheckedChangeListener(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.onInStoreTypeChanged(checkedId);
    }
}
