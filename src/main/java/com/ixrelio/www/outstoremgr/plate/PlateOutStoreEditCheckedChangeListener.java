package com.ixrelio.www.outstoremgr.plate;

import android.widget.RadioGroup;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.ExpandAnimationUtil;

/**
 * Expands the customer section only when the sale option is chosen, and always collapses the remark
 * section.
 */
class PlateOutStoreEditCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final PlateOutStoreListEditActivity activity;

    PlateOutStoreEditCheckedChangeListener(PlateOutStoreListEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        boolean orgExpand = (arg1 == R.id.rb_xiaoshouchuku);
        ExpandAnimationUtil.setExpanded(this.activity.sectionView, orgExpand);
        ExpandAnimationUtil.setExpanded(this.activity.findViewById(R.id.remark_section), false);
    }
}
