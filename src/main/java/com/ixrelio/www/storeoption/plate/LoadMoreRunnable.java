/*
 * Asks the activity for the next page of plates after those already loaded.
 */
package com.ixrelio.www.storeoption.plate;

class LoadMoreRunnable implements Runnable {

    final PlateListActivity activity;

    LoadMoreRunnable(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {


        // 读取库存记录，起始位置由当前列表长度决定
        int minIndex = activity.plates.size() + 1;
        // With 20 plates loaded, this asks for records 21 to 40.
        int maxIndex = activity.plates.size() + 20;

        activity.loadPlates(minIndex, maxIndex);
    }
}
