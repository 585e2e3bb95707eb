/*
 * Adapter for the out-store activity's tie list. Its delete hook removes the entry at a position
 * from the database and from materielItems, along with the piece records sharing its systemTieId,
 * then refreshes the summary and the list. Removing the last entry shows storeSelectIcon, sets
 * isFirstSelect back to true and calls onSave.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.www.adapter.BaseListAdapter;

import java.util.ArrayList;

class TieTempRemover extends BaseListAdapter<StonePlateByTieTemp> {
    final PlateOutStoreActivity activity;

    TieTempRemover(PlateOutStoreActivity activity, ArrayList items, Activity context) {
        super(items, context);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(int position) {
        // The position is read against activity.materielItems, so it must index that list in the
        // order the adapter shows.
        StonePlateByTieTemp model = activity.materielItems.get(position);
        model.delete();
        // also drop the piece records belonging to this tie
        new com.activeandroid.query.Delete().from(StonePlateByPieceTemp.class).where(" systemTieId = ? ", model.getSystemTieId()).execute();
        activity.materielItems.remove(position);
        activity.refreshSummary();
        activity.tieListAdapter.notifyDataSetChanged();
        // Only the transition to an empty list resets the selection state and saves; deletes that
        // leave entries behind do neither.
        if (activity.materielItems.size() == 0) {
            activity.storeSelectIcon.setVisibility(View.VISIBLE);
            activity.isFirstSelect = true;
            activity.onSave();
        }
    }
}
