package com.ixrelio.www.outstoremgr.plate;

import android.widget.RadioGroup;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.ExpandAnimationUtil;

/**
 * Expands the section only when the org-number option is chosen, and always collapses the remark
 * section.
 */
class PlateOutStoreEditCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final PlateOutStoreListEditActivity activity;

    PlateOutStoreEditCheckedChangeListener(PlateOutStoreListEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        boolean orgExpand = (arg1 == R.id.rs_order_input_org_number_rb);
        ExpandAnimationUtil.setExpanded(this.activity.sectionView, orgExpand);
        ExpandAnimationUtil.setExpanded(this.activity.findViewById(R.id.remark_section), false);
    }
}
