package com.easemob.chatuidemo.activity;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Renames the group to the typed name; an empty name is refused.
 */
class GroupRenameListener implements DialogInterface.OnClickListener {
    final GroupDetailsActivity activity;
    final EditText input;

    GroupRenameListener(GroupDetailsActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString().trim();
        if (name.length() == 0) {
            activity.toast("群名称不能为空");
            return;
        }
        activity.rename(name);
    }
}
