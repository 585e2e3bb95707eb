/*
 * Runnable that requests the sales report for one date range, store and customer.
 */
package com.ixrelio.www.listcenter;

import com.ixrelio.www.api.ServerApi;

class CustomSoldQueryTask implements Runnable {
    final CustomSoldActivity activity;
    final String customerId;
    final String endDate;
    final String startDate;
    final String storeId;

    CustomSoldQueryTask(CustomSoldActivity activity, String startDate, String endDate, String storeId, String customerId) {
        this.activity = activity;
        this.startDate = startDate;
        this.endDate = endDate;
        this.storeId = storeId;
        this.customerId = customerId;
    }

    @Override
    public void run() {
        // defaultMaterialName and dataListener are read from the activity when the task runs, not
        // when it is built, so a material toggle made before run changes this request.
        ServerApi.getInstance().getSalesReport(this.activity.defaultMaterialName, this.startDate, this.endDate, this.storeId, this.customerId, this.activity.dataListener);
    }
}
