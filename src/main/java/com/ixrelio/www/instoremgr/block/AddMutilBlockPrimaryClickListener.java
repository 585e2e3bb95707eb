/*
 * Click handler bound to one AddMutilBlockMaterielActivity; each click calls its openMaterialList,
 * and the clicked view is ignored.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddMutilBlockPrimaryClickListener implements View.OnClickListener {
    final AddMutilBlockMaterielActivity activity;

    AddMutilBlockPrimaryClickListener(AddMutilBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMaterialList();
    }
}
