/*
 * Adapter for the edit activity's tie list whose delete action removes a tie together with its
 * piece rows from local storage. It also takes the tie out of the activity's material tracking and
 * pieceItems, then refreshes the list and statistics. The list is hidden when nothing remains.
 */
package com.ixrelio.www.instoremgr.plate;

import android.app.Activity;
import android.view.View;

import com.activeandroid.query.Delete;
import com.ixrelio.contentobj.StonePlatePieceTemporaryInStoreItem;
import com.ixrelio.contentobj.StonePlateTieTemporaryInStoreItem;
import com.ixrelio.www.adapter.BaseListAdapter;

import java.util.ArrayList;

class PlateInStoreEditTieItemDeleter extends BaseListAdapter<StonePlateTieTemporaryInStoreItem> {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditTieItemDeleter(PlateInStoreEditActivity activity, ArrayList<StonePlateTieTemporaryInStoreItem> items, Activity context) {
        super(items, context);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(int position) {
        // The position indexes activity.pieceItems, so the adapter rows must stay in the same
        // order as that list.
        StonePlateTieTemporaryInStoreItem tie = (StonePlateTieTemporaryInStoreItem) activity.pieceItems.get(position);
        // Piece rows whose parentCode equals the tie's temporary code are deleted before the tie
        // itself, so no pieces are left pointing at a removed tie.
        new Delete().from(StonePlatePieceTemporaryInStoreItem.class).where("parentCode=?", tie.getTemporaryCode()).execute();
        tie.delete();
        // The same temporary code, read from the tie object, also keys removeMateriel on the
        // activity.
        activity.removeMateriel(tie.getTemporaryCode());
        activity.pieceItems.remove(position);
        activity.tieItemAdapter.notifyDataSetChanged();
        activity.refreshStatistics();
        // Deleting the last of one tie leaves size 0, which hides pieceListView.
        if (activity.pieceItems.size() == 0) {
            activity.pieceListView.setVisibility(View.GONE);
        }
    }
}
