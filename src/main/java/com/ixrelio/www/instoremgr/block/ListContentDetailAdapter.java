/*
 * Block list adapter that shows the list content activity's in-store detail rows. It hands the
 * detail list and activity context to BaseBlockListAdapter and keeps a reference to the owning
 * activity.
 */
package com.ixrelio.www.instoremgr.block;

import android.app.Activity;

import com.ixrelio.contentobj.StoneBlockInStoreDetailList;
import com.ixrelio.www.adapter.BaseBlockListAdapter;

import java.util.ArrayList;

class ListContentDetailAdapter extends BaseBlockListAdapter<StoneBlockInStoreDetailList> {

    final BlockInStoreListContentActivity owner;

    ListContentDetailAdapter(BlockInStoreListContentActivity owner, ArrayList<StoneBlockInStoreDetailList> details, Activity context) {
        super(details, context);
        this.owner = owner;
    }

    @Override
    public void onDeleteItem(int action) {

    }
}
