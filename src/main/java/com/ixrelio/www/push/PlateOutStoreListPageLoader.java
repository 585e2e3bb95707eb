/*
 * Hands the rows and the context to BaseListAdapter, which manages them, and also keeps the plate
 * detail activity. It overrides only the delete hook.
 */
package com.ixrelio.www.push;

import android.app.Activity;

import com.ixrelio.contentobj.StonePlateOutStoreTieList;
import com.ixrelio.www.adapter.BaseListAdapter;

import java.util.ArrayList;

/**
 * Adapter over StonePlateOutStoreTieList rows for the plate detail activity. onDeleteItem takes no
 * action.
 */
class PlateOutStoreListPageLoader extends BaseListAdapter<StonePlateOutStoreTieList> {
    final PlateOutStoreListNotifyDetailActivity activity;

    PlateOutStoreListPageLoader(
            PlateOutStoreListNotifyDetailActivity activity,
            ArrayList<StonePlateOutStoreTieList> list,
            Activity context) {
        super(list,context);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(final int position) {
    }

}
