/*
 * Handles the server reply once ContactListAdapter.agreeGroupApply has sent an agreement to a
 * group application. On success the message becomes status 4 and getView draws the 已同意 state. On
 * failure the error code goes to the hosting BasicActivity.
 */
package com.ixrelio.www.adapter;

import android.app.ProgressDialog;

import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.event.EmptyHolderE;

import de.greenrobot.event.EventBus;
import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class GroupApplyAgreeCallback implements ResponseListener {
    final ContactListAdapter adapter;
    final ProgressDialog dialog;
    final InviteMessage message;

    GroupApplyAgreeCallback(ContactListAdapter adapter, ProgressDialog dialog, InviteMessage message) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onResponse(ResponseData data) {
        // Dismissed before the branch so that the dialog closes on both outcomes.
        dialog.dismiss();
        if (data.success) {
            message.status = 4;
            message.save();
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EmptyHolderE());
        } else {
            ((BasicActivity) adapter.context).onErrorResult(data.errorCode);
        }
    }
}
