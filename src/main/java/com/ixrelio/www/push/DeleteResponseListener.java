/*
 * Handles the server reply to deleting a supply-and-demand note. On success it sets RESULT_OK with
 * the activity's own intent and shows a toast. It then posts the note's listId on the EventBus, as
 * a NameHolder for supply notes or a TitleHolder otherwise, followed by a ConfigWrapper carrying
 * the note, and finishes the screen. On failure the message goes to the activity's error handler.
 */
package com.ixrelio.www.push;

import android.app.Activity;
import android.content.Intent;

import com.ixrelio.www.event.ConfigWrapper;
import com.ixrelio.www.event.NameHolder;
import com.ixrelio.www.event.TitleHolder;

import de.greenrobot.event.EventBus;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class DeleteResponseListener implements ResponseListener {
  
  final SupplyAndDemmandNoteItemActivity activity;

  DeleteResponseListener(SupplyAndDemmandNoteItemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(ResponseData response) {
    if (response.success) {
      Intent data = activity.getIntent();
      activity.setResult(Activity.RESULT_OK, data);
      activity.toast("删除成功");
      String type = activity.noteInfo.getPublishInfoType();
      if (type.equals("supply")) {
        NameHolder nameHolder = new NameHolder();
        nameHolder.name = activity.listId;
        EventBus.getDefault().post(nameHolder);
      } else {
        TitleHolder titleHolder = new TitleHolder();
        titleHolder.title = activity.listId;
        EventBus.getDefault().post(titleHolder);
      }
      ConfigWrapper configWrapper = new ConfigWrapper();
      // enabled repeats the same supply test that chose the holder type above.
      configWrapper.enabled = type.equals("supply");
      configWrapper.count = -1;
      configWrapper.info = activity.noteInfo;
      EventBus.getDefault().post(configWrapper);
      activity.finish();
    } else {
      activity.onErrorResult(response.message);
    }
  }
}
