/*
 * When a search suggestion is picked, it sets refreshOnResume and clears appendMode. It then looks
 * the store up by the search field's text rather than the tapped position and selects it. Text
 * with no match, index -1, leaves the selection unchanged.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
  final PlateInStoreListActivity activity;

  SearchItemClickListener(PlateInStoreListActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.refreshOnResume=true;
    activity.appendMode=false;
    String motherId=activity.storeSearchView.getText().toString();
    int index=activity.indexOfStore(motherId);
    if(index!=-1){
      activity.selectStore(index);
    }
  }
}
