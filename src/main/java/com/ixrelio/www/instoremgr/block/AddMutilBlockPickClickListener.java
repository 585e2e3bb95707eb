/*
 * Click handler bound to one AddMutilBlockMaterielActivity; each click calls its openBlockDialog,
 * and the clicked view is ignored.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddMutilBlockPickClickListener implements View.OnClickListener {
    final AddMutilBlockMaterielActivity activity;

    AddMutilBlockPickClickListener(AddMutilBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openBlockDialog();
    }
}
