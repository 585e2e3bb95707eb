/*
 * Handles a click in the storehouse suggestions. It looks up the search box's text, not the
 * clicked position, and selects the storehouse whose index that text yields. With -1 nothing
 * changes.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.AdapterView;

class PlateCheckListStorehouseItemClickListener implements AdapterView.OnItemClickListener {
    final PlateCheckListActivity activity;

    PlateCheckListStorehouseItemClickListener(PlateCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String text = activity.searchInput.getText().toString();
        int index = activity.indexOfStorehouse(text);
        if(index != -1){
            activity.selectStorehouse(index);
        }
    }
}
