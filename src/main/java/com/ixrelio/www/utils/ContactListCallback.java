package com.ixrelio.www.utils;

import android.util.Log;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.ixrelio.www.api.UserListCallback;

import java.util.List;

/**
 * Passes the server user list back to its owner, which saves it.
 */
class ContactListCallback implements UserListCallback {

    final ContactFetchCallback owner;

    ContactListCallback(ContactFetchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<User> contacts) {
        owner.saveContacts(contacts);
    }

    @Override
    public void onError(String err) {
        // A failed lookup ends the contacts sync as failed, as the owner's own onError does.
        Log.e("", err);
        HXSDKHelper.getInstance().notifyContactsSyncListener(false);
    }

}
