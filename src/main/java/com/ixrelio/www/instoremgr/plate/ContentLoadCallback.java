/*
 * Passes a successful stock-check reply to the content screen's parseStockCheck, while
 * errorMessage does nothing with a failed reply. The base handler is built through its no-argument
 * constructor, with no context.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class ContentLoadCallback extends VolleyResponseHandler {
  final PlateInStoreListContentActivity activity;

  ContentLoadCallback(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onResponse(String response) {
    activity.parseStockCheck(response);
  }

  @Override
  public void errorMessage(ErrorResult errorResult) {

  }
}
