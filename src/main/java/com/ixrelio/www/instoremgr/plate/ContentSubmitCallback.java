/*
 * Receives the reply to the inbound-order delete sent by ContentSubmitClickListener and reaches
 * the content screen through that listener. Both outcomes dismiss the progress view first, and
 * only a success passes the response on to onDeleteResult.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class ContentSubmitCallback extends VolleyResponseHandler {
  final ContentSubmitClickListener parent;

  ContentSubmitCallback(ContentSubmitClickListener parent,
      Context context){
    super(context);
    this.parent=parent;
  }

  @Override
  public void onResponse(String response) {
    parent.activity.dismissProgressView();
    parent.activity.onDeleteResult(response);
  }

  @Override
  public void errorMessage(ErrorResult errorResult) {
    parent.activity.dismissProgressView();
  }
}
