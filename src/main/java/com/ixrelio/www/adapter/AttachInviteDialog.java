package com.ixrelio.www.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.DialogViewProvider;

/**
 * Asks before accepting an invitation to join an enterprise; confirming sends the acceptance.
 */
class AttachInviteDialog implements DialogViewProvider {
    final ContactListAdapter adapter;
    final InviteMessage message;

    AttachInviteDialog(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_status;
    }

    @Override
    public void bindView(View view, Dialog dialog) {
        ((TextView) view.findViewById(R.id.tv_title)).setText("加入企业");
        ((TextView) view.findViewById(R.id.tv_Msg)).setText("确定加入企业“" + message.enterpriseName + "”吗？");
        TextView confirmButton = (TextView) view.findViewById(R.id.tv_ok);
        TextView cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        confirmButton.setText("同意");
        cancelButton.setText("取消");
        confirmButton.setOnClickListener(new AttachInviteConfirmListener(this, dialog));
        cancelButton.setOnClickListener(new AttachInviteCancelListener(dialog));
    }

    @Override
    public void onDialogReady(Dialog dialog) {
    }
}
