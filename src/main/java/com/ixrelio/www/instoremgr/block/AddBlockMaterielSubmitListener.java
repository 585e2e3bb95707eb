/*
 * Passes a click on to the activity's chooseStorage method. No validation or submission takes
 * place in this class.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddBlockMaterielSubmitListener implements View.OnClickListener {
    final AddBlockMaterielActivity activity;

    AddBlockMaterielSubmitListener(AddBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseStorage();
    }
}
