/*
 * Runnable that requests the next twenty ties for the stored keyword after the rows already
 * loaded.
 */
package com.ixrelio.www.outstoremgr.plate;

class PlateByTieSearchNextPageTask implements Runnable {
    final PlateByTieSearchListActivity activity;
    PlateByTieSearchNextPageTask(PlateByTieSearchListActivity a){
        this.activity=a;
    }
    @Override
    public void run() {
        String inputQuery;
        inputQuery = activity.searchInput.getText().toString().trim();
        if ("".equals(inputQuery)) {
            activity.keyword = "";
        }
        // For example, 20 loaded rows with 5 removed after a selection gives rows 26 to 45; before
        // any selection, removedCount is not added.
        int pageSize = activity.tieList.size();
        if (!activity.isFirstSelect) {
            pageSize += activity.removedCount;
        }
        activity.searchTies("", activity.keyword, activity.storeCode, "", "",
                "",pageSize+1,pageSize + 20);

    }
}
