/*
 * Handles the add-contact entry of the chat menu popup. It closes the popup window stored on the
 * activity and then opens AddContactActivity.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class AddContactMenuClickListener implements View.OnClickListener{

    final ChatMorePopupClickListener popupClickListener;

    AddContactMenuClickListener(ChatMorePopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    @Override
    public void onClick(View v) {
        this.popupClickListener.activity.popupWindow.dismiss();
        this.popupClickListener.activity.startActivity(new Intent(this.popupClickListener.activity, AddContactActivity.class));
    }
}
