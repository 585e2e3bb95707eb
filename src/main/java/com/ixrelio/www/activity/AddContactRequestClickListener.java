/*
 * Sends an add-contact request with the reason typed into a text input. It shows a progress view
 * and runs AddContactRunnable on a new thread, so the request work stays off the UI thread.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.TextInputClickListener;

class AddContactRequestClickListener extends TextInputClickListener{

    final AddContactActivity activity;
    final StoneUser user;

    AddContactRequestClickListener(AddContactActivity activity, StoneUser user){
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v, final String reason) {
        this.activity.showProgressView("发送请求中...");
        new Thread(new AddContactRunnable(this, reason)).start();
    }
}
