/*
 * Toggles the popup beside the share button. If it is showing, it is dismissed; otherwise its
 * title is set by whether the user already praised, and it is shown.
 */
package com.ixrelio.www.push;

import android.view.Gravity;
import android.view.View;

class PopupToggleClickListener implements View.OnClickListener {
  
  final SupplyAndDemmandNoteItemActivity activity;

  PopupToggleClickListener(SupplyAndDemmandNoteItemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.popupWindow.isShowing()) {
      activity.popupWindow.dismiss();
    } else {
      if (activity.hasUserPraised()) {
        activity.popupTitle.setText("取消");
      } else {
        activity.popupTitle.setText("赞");
      }
      int[] location = new int[2];
      activity.shareButton.getLocationOnScreen(location);
      // Places the popup 10px left of the button and centres it vertically: a button at (500,300),
      // 40 high, with a 200x100 popup gives x=290 and y=300-30=270.
      int x = location[0] - activity.popupWindow.getWidth() - 10;
      int y = location[1] - (activity.popupWindow.getHeight() - activity.shareButton.getHeight()) / 2;
      activity.popupWindow.showAtLocation(activity.shareButton, Gravity.NO_GRAVITY, x, y);
    }
  }
}
