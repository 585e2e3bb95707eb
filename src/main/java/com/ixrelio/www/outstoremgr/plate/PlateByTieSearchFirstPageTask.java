/*
 * Runnable that reloads the first page of the tie search, dropping loaded rows and any selections
 * made on them.
 */
package com.ixrelio.www.outstoremgr.plate;

class PlateByTieSearchFirstPageTask implements Runnable {
    final PlateByTieSearchListActivity activity;
    PlateByTieSearchFirstPageTask(PlateByTieSearchListActivity a){
        this.activity=a;
    }
    @Override
    public void run() {
        String inputQuery;
        inputQuery = activity.searchInput.getText().toString().trim();
        // An empty search box resets the keyword, so the reload lists all ties; otherwise the
        // stored keyword is used.
        if ("".equals(inputQuery)) {
            activity.keyword = "";
        }
        activity.tieList.clear();
        // The selections are keyed by row position, so they go with the rows they marked.
        activity.selectedMap.clear();
        activity.checkedMap.clear();
        // With tieList just cleared, start is 0, so the request covers rows 1 to 20.
        int start = activity.tieList.size();
        activity.searchTies("", activity.keyword, activity.storeCode, "", "",
                "",start+1,start + 20);
    }
}
