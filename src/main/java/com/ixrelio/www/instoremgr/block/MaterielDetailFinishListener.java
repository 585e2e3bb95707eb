/*
 * Closes the material detail activity when clicked and keeps no state.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class MaterielDetailFinishListener implements View.OnClickListener {
    final BlockMaterielDetailActivity activity;

    MaterielDetailFinishListener(BlockMaterielDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
