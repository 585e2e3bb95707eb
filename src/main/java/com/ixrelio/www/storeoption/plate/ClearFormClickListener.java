/*
 * Resets the tie list's filter form in one click by blanking the material, storage, owner and tie
 * id fields held by the activity.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class ClearFormClickListener implements View.OnClickListener {

    final PlateListByTieActivity activity;

    ClearFormClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.materialText.setText("");
        activity.storageText.setText("");
        activity.ownerText.setText("");
        activity.tieIdEdit.setText("");
    }
}
