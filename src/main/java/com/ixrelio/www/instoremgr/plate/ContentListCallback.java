/*
 * Handles the server reply for the list content. A successful response string goes to the content
 * screen, which starts a background parse of it. An error only hides the screen's progress bar and
 * leaves the lists as they were.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

class ContentListCallback extends VolleyResponseHandler {
  final PlateInStoreListContentActivity activity;

  ContentListCallback(
      PlateInStoreListContentActivity activity,
      Context context){
    super(context);
    this.activity=activity;
  }

  @Override
  public void onResponse(String response) {
    activity.startDataLoadThread(response);
  }

  @Override
  public void errorMessage(ErrorResult errorResult) {
    activity.findViewById(R.id.progressBar1).setVisibility(View.GONE);
  }
}
