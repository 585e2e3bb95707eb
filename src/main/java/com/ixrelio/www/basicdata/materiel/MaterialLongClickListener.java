/*
 * Asks for confirmation before deleting a material on long press. It converts the list position to
 * a materials index by subtracting one, as the item click listener does.
 */
package com.ixrelio.www.basicdata.materiel;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listens the long press event of the material list items.
 */
class MaterialLongClickListener implements AdapterView.OnItemLongClickListener {

    final MaterialListActivity activity;

    MaterialLongClickListener(MaterialListActivity act) {
        activity = act;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.confirmDelete(position - 1);
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
