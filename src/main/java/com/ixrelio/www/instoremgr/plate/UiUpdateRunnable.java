package com.ixrelio.www.instoremgr.plate;

/**
 * Adds the parsed items to the content lists and refreshes them on the UI thread once parsing ends.
 */
class UiUpdateRunnable implements Runnable {
  final JsonParseThread parent;

  UiUpdateRunnable(JsonParseThread parent){
    this.parent=parent;
  }

  @Override
  public void run() {
    parent.activity.pieceItems.addAll(parent.pieceItems);
    parent.activity.feeItems.addAll(parent.feeItems);
    parent.activity.refreshLists();
  }
}
