/*
 * Click handler bound to one AddMutilBlockMaterielActivity; each click calls its openAddMaterial,
 * and the clicked view is ignored.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddMutilBlockSubmitClickListener implements View.OnClickListener {
    final AddMutilBlockMaterielActivity activity;

    AddMutilBlockSubmitClickListener(AddMutilBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddMaterial();
    }
}
