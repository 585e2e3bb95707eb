/*
 * Calls the content screen's checkStockStatus when run, so that check can be posted or scheduled
 * as a Runnable.
 */
package com.ixrelio.www.instoremgr.plate;

class ContentLoadRunnable implements Runnable {
  final PlateInStoreListContentActivity activity;

  ContentLoadRunnable(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void run() {
    activity.checkStockStatus();
  }
}
