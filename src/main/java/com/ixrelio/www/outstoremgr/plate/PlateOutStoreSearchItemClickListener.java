/*
 * Runs a store-filtered search when a suggestion is picked. The input text is matched against
 * storeNames, and on a hit the matching storehouse's code becomes the filter and the first page
 * reloads.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneStorehouse;

class PlateOutStoreSearchItemClickListener implements AdapterView.OnItemClickListener {
    final PlateOutStoreListActivity activity;

    PlateOutStoreSearchItemClickListener(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String storeName = this.activity.storeSearchInput.getText().toString();
        // storeNames and storehouses are read as parallel lists, so one index selects both the
        // name and its storehouse; text with no exact match does nothing.
        int index = this.activity.storeNames.indexOf(storeName);
        if (index >= 0) {
            // Clearing loadingMore makes the reply replace mainLists rather than append to it.
            this.activity.loadingMore = false;
            this.activity.storeCode = ((StoneStorehouse) this.activity.storehouses.get(index)).getStoreCode();

            this.activity.showProgressView();
            this.activity.loadPage(1, 20);
        }
    }
}
