/*
 * Click handler bound to one AddMutilBlockMaterielActivity; each click calls its saveItems, and
 * the clicked view is ignored.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddMutilBlockActionClickListener implements View.OnClickListener{
    final AddMutilBlockMaterielActivity activity;
    AddMutilBlockActionClickListener(AddMutilBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveItems();
    }
}
