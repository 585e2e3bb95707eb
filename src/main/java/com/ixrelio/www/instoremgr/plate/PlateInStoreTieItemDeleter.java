/*
 * Adapter for the in-store activity's tie list whose delete action removes a tie and its piece
 * rows from local storage. It also drops the tie from the activity's material tracking and
 * pieceItems, then refreshes tieAdapter and the summary. The piece list is hidden once it is
 * empty.
 */
package com.ixrelio.www.instoremgr.plate;

import android.app.Activity;
import android.view.View;

import com.activeandroid.query.Delete;
import com.ixrelio.contentobj.StonePlatePieceTemporaryInStoreItem;
import com.ixrelio.contentobj.StonePlateTieTemporaryInStoreItem;
import com.ixrelio.www.adapter.BaseListAdapter;

import java.util.ArrayList;

class PlateInStoreTieItemDeleter extends BaseListAdapter<StonePlateTieTemporaryInStoreItem> {
    private final PlateInStoreActivity activity;

    PlateInStoreTieItemDeleter(PlateInStoreActivity activity, ArrayList<StonePlateTieTemporaryInStoreItem> items, Activity context) {
        super(items, context);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(int position) {
        // The position indexes activity.pieceItems, so the adapter rows must stay in the same order
        // as that list.
        StonePlateTieTemporaryInStoreItem tie = (StonePlateTieTemporaryInStoreItem) activity.pieceItems.get(position);
        // Piece rows whose parentCode matches the tie's temporary code are deleted before the tie,
        // so no pieces are left pointing at a removed tie.
        new Delete().from(StonePlatePieceTemporaryInStoreItem.class).where("parentCode=?", tie.getTemporaryCode()).execute();
        tie.delete();
        // removeMaterial is keyed by the same temporary code, read from the tie object after its
        // row was deleted.
        activity.removeMaterial(tie.getTemporaryCode());
        activity.pieceItems.remove(position);
        activity.tieAdapter.notifyDataSetChanged();
        activity.refreshSummary();
        // Deleting the only remaining tie leaves size 0, which hides pieceListView.
        if (activity.pieceItems.size() == 0) {
            activity.pieceListView.setVisibility(View.GONE);
        }
    }
}
