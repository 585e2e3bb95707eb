/*
 * Handles the new-group entry of the chat menu popup. It dismisses the popup stored on the
 * activity and then opens NewGroupActivity.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class NewGroupMenuClickListener implements View.OnClickListener{

    final ChatMorePopupClickListener popupClickListener;

    NewGroupMenuClickListener(ChatMorePopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    @Override
    public void onClick(View v) {
        this.popupClickListener.activity.popupWindow.dismiss();
        this.popupClickListener.activity.startActivity(new Intent(this.popupClickListener.activity, NewGroupActivity.class));
    }
}
