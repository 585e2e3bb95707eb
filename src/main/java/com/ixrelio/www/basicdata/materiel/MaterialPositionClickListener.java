package com.ixrelio.www.basicdata.materiel;

import android.view.View;

/**
 * Listens the delete option click of material item in the list.
 */
class MaterialPositionClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is built; if the list changes afterwards, it may point to another
     * row.
     */
    final int position;
    final MaterialListActivity activity;

    MaterialPositionClickListener(MaterialListActivity act,
                                  int pos) {
        activity = act;
        position = pos;
    }


    @Override
    public void onClick(View v) {
        activity.deleteMaterial(position);
    }
}
