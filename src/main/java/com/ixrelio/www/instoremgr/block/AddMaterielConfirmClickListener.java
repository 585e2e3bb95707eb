/*
 * Click handler bound to one AddBlockMaterielActivity; each click calls its saveMaterial, and the
 * clicked view is ignored.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddMaterielConfirmClickListener implements View.OnClickListener {
    final AddBlockMaterielActivity activity;

    AddMaterielConfirmClickListener(AddBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveMaterial();
    }
}
