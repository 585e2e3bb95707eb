/*
 * Receives the result of removing a group member. It closes the progress dialog opened by
 * GroupMembersAdapter.deleteMember, then passes the member's nick and the result to the adapter's
 * callback.
 */
package com.ixrelio.www.adapter;

import android.app.ProgressDialog;

import com.ixrelio.contentobj.HxGroupHeader.Callback;
import com.ixrelio.contentobj.HxGroupHeader.Result;

class DeleteMembersCallback implements Callback {
    final GroupMembersAdapter adapter;
    final ProgressDialog dialog;
    final String nick;


    DeleteMembersCallback(GroupMembersAdapter adapter, ProgressDialog dialog,String nick) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.nick = nick;
    }

    public void onCallback(Result result) {
        dialog.dismiss();
        // The nick is set before onCallback so that the callback can name the removed member.
        adapter.callback.setNick(nick);
        adapter.callback.onCallback(result);
    }


}
