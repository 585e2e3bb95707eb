/*
 * Fills the contact detail dialog built by DialogHelper: it shows the task's name, phone and
 * avatar and wires the buttons. Close cancels the dialog, which reaches the cancel listener and
 * runs cancelCallback. Send runs confirmCallback and then dismisses, and a dismiss does not fire
 * the cancel listener, so only one page callback runs per button.
 */
package com.ixrelio.www.webkit;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.DialogViewProvider;
import com.ixrelio.www.utils.ImageLoader;

final class ContactDialogBinder implements DialogViewProvider {

    final ShowContactDialogTask task;

    ContactDialogBinder(ShowContactDialogTask task) {
        this.task = task;
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_contact_detail_layout;
    }

    @Override
    public void bindView(View rootView, Dialog dialog) {
        final TextView close = (TextView) rootView.findViewById(R.id.close);
        final TextView send = (TextView) rootView.findViewById(R.id.send);
        final TextView name = (TextView) rootView.findViewById(R.id.name);
        final TextView phone = (TextView) rootView.findViewById(R.id.phone);
        final ImageView avatar = (ImageView) rootView.findViewById(R.id.image);

        // This is plain concatenation, so a null name or phone shows as the text null after the
        // label.
        name.setText("姓名:" + task.name);
        phone.setText("手机号:" + task.phone);
        ImageLoader.with(task.jsInterationCompat.activity).setUrl(task.avatarUrl).into(avatar);

        close.setOnClickListener(new ContactDialogCloseListener(this, dialog));
        send.setOnClickListener(new ContactDialogSendListener(this, dialog));
        dialog.setOnCancelListener(new ContactDialogCancelListener(this));
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        // do nothing
    }
}
