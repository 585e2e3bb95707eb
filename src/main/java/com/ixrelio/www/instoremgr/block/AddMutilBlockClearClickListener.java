/*
 * Click handler bound to one AddMutilBlockMaterielActivity; each click calls its chooseStorage,
 * and the clicked view is ignored.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddMutilBlockClearClickListener implements View.OnClickListener {
    final AddMutilBlockMaterielActivity activity;

    AddMutilBlockClearClickListener(AddMutilBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseStorage();
    }
}
