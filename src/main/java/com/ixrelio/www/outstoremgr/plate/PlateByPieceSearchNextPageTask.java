/*
 * Runnable that requests the next page of twenty plates for the stored query, appending to the
 * rows the activity already holds.
 */
package com.ixrelio.www.outstoremgr.plate;

class PlateByPieceSearchNextPageTask implements Runnable {
    final PlateByPieceSearchListActivity activity;
    PlateByPieceSearchNextPageTask(PlateByPieceSearchListActivity a){
        this.activity=a;
    }
    @Override
    public void run() {
        String inputQuery;
        inputQuery = activity.searchInput.getText().toString().trim();
        if ("".equals(inputQuery)) {
            activity.lastQuery = "";
        }
        // The offset is the number of rows loaded, plus removedCount once a selection has been
        // made. For example, 20 rows with 2 removed gives rows 23 to 42.
        int pageSize = activity.plateList.size();
        if (!activity.isFirstSelect) {
            pageSize += activity.removedCount;
        }

        // The start is offset+1 and the end is offset+20, so both use the same offset.
        activity.requestPlates("",activity.lastQuery,activity.storeCode, "", "",
                "",pageSize + 1,pageSize + 20);
    }
}
