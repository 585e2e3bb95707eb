/*
 * First step of agreeGroup, called with the group lookup result. On success it adds
 * message.belongUser to the group and leaves the dialog open for GroupAgreeAddMemberCallback; on
 * failure it closes the dialog and reports the error code.
 */
package com.ixrelio.www.adapter;

import android.app.ProgressDialog;

import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.www.BasicActivity;

import java.util.ArrayList;
import java.util.List;

class GroupAgreeLookupCallback implements HxGroupHeader.Callback {
    final ContactListAdapter adapter;
    final InviteMessage message;
    final ProgressDialog dialog;

    GroupAgreeLookupCallback(ContactListAdapter adapter, InviteMessage message, ProgressDialog dialog) {
        this.adapter = adapter;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onCallback(HxGroupHeader.Result result) {
        if (result.success) {
            // addMembers takes a list, so the single user is wrapped in a one-item list.
            List<String> lists = new ArrayList<>();
            lists.add(message.belongUser);
            result.group.addMembers(lists, new GroupAgreeAddMemberCallback(this));
        } else {
            dialog.dismiss();
            ((BasicActivity) adapter.context).onErrorResult(result.errorCode);
        }
    }
}
