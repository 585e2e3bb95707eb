package com.ixrelio.www.outstoremgr.plate;

import android.widget.RadioGroup;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.ExpandAnimationUtil;

/**
 * Shows the contact layout only when the sale option is checked, and always collapses the contact
 * entry layout.
 */
class ModeCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    final PlateOutStoreActivity activity;

    ModeCheckChangeListener(PlateOutStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean isSale = checkedId == R.id.sale_outstore;
        ExpandAnimationUtil.setExpanded(activity.contactLayout, isSale);
        ExpandAnimationUtil.setExpanded(activity.findViewById(R.id.et_contact_layout), false);
    }
}
