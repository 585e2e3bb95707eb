/*
 * Handles the reply to a fee delete started by FeeItemClickCallback and keeps the position of the
 * row that was deleted. Both success and error dismiss the progress view. On success the position
 * and the response go to onFeeDeleted.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class FeeDetailCallback extends VolleyResponseHandler {
  final FeeItemClickCallback parent;
  final int position;

  FeeDetailCallback(FeeItemClickCallback parent, Context context, int position){
    super(context);
    this.parent=parent;
    this.position=position;
  }

  @Override
  public void onResponse(String response) {
    parent.activity.dismissProgressView();
    parent.activity.onFeeDeleted(position,response);
  }

  @Override
  public void errorMessage(ErrorResult errorResult) {
    parent.activity.dismissProgressView();
  }
}
