/*
 * Click handler bound to one AddMutilBlockMaterielActivity; each click calls finish on it, and the
 * clicked view is ignored.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddMutilBlockFinishClickListener implements View.OnClickListener {
    final AddMutilBlockMaterielActivity activity;

    AddMutilBlockFinishClickListener(AddMutilBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
