package com.ixrelio.www.instoremgr.plate;

/**
 * Refreshes the content lists on the UI thread once parsing ends.
 */
class UiUpdateRunnable implements Runnable {
  final JsonParseThread parent;

  UiUpdateRunnable(JsonParseThread parent){
    this.parent=parent;
  }

  @Override
  public void run() {
    parent.activity.refreshLists();
  }
}
