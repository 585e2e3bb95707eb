/*
 * Last step of agreeGroup, called with the result of adding the member to the group. It always
 * closes the dialog. It marks the message agreed (status 4) and saves it only on success;
 * otherwise the activity gets the error code.
 */
package com.ixrelio.www.adapter;

import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.event.EmptyHolderE;

import de.greenrobot.event.EventBus;

class GroupAgreeAddMemberCallback implements HxGroupHeader.Callback {
    final GroupAgreeLookupCallback listener;

    GroupAgreeAddMemberCallback(GroupAgreeLookupCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCallback(HxGroupHeader.Result result) {
        //需要更新成功才能修改状态
        listener.dialog.dismiss();
        if (result.success) {
            listener.message.status = 4;
            listener.message.save();
            listener.adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EmptyHolderE());
        } else {
            ((BasicActivity) listener.adapter.context).onErrorResult(result.errorCode);
        }

    }
}
