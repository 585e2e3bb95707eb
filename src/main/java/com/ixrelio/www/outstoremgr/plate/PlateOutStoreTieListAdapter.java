/*
 * Supplies tie rows to BaseListAdapter for the detail screen and overrides onDeleteItem so that a
 * delete from the base adapter takes no action.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.app.Activity;

import com.ixrelio.contentobj.StonePlateOutStoreTieList;
import com.ixrelio.www.adapter.BaseListAdapter;

import java.util.ArrayList;

class PlateOutStoreTieListAdapter extends BaseListAdapter<StonePlateOutStoreTieList> {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreTieListAdapter(PlateOutStoreListDetailActivity activity, ArrayList<StonePlateOutStoreTieList> tieList, Activity myActivity) {
        super(tieList, myActivity);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(int position) {
    }
}
