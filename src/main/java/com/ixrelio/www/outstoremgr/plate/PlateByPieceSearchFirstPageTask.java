/*
 * Runnable that reloads the first page of the plate-by-piece search from scratch, using the
 * activity's stored query and store code.
 */
package com.ixrelio.www.outstoremgr.plate;

class PlateByPieceSearchFirstPageTask implements Runnable {
    final PlateByPieceSearchListActivity activity;
    PlateByPieceSearchFirstPageTask(PlateByPieceSearchListActivity a){
        this.activity=a;
    }
    @Override
    public void run() {
        String inputQuery;
        inputQuery = activity.searchInput.getText().toString().trim();
        // An empty search box resets the stored query, so the next request lists all plates;
        // otherwise the stored query is kept rather than the typed text.
        if ("".equals(inputQuery)) {
            activity.lastQuery = "";
        }
        activity.plateList.clear();
        // The list was just cleared, so start is 0 and the request asks for rows 1 to 20.
        int start = activity.plateList.size();
        activity.requestPlates("",activity.lastQuery,activity.storeCode, "", "",
                "",start+1,activity.plateList.size() + 20);
    }
}
