/*
 * Forwards a click on the attached view to the owning add-block dialog fragment, whose saveItem
 * method does the saving.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddBlockSubmitClickListener implements View.OnClickListener {

    final AddBlockDialogFragment owner;

    AddBlockSubmitClickListener(AddBlockDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.saveItem();
    }
}
