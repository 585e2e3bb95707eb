package com.easemob.chatuidemo.activity;

import android.widget.TextView;

import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.R;

/**
 * Picks contacts to invite into the group of the "groupId" extra: its members and its owner show
 * locked, and the result holds only the newly picked ones.
 */
public class GroupPickContactsActivity extends BasePickContactsActivity {

    @Override
    protected void getExitingMembers() {
        ((TextView) findViewById(R.id.tvTitle)).setText("选择联系人");
        ((TextView) findViewById(R.id.tvSave)).setText("确定");
        HxGroupHeader group = HxGroupHeader.getGroup(getIntent().getStringExtra("groupId"));
        if (!exitingMembers.contains(group.getOwner())) {
            exitingMembers.add(group.getOwner());
        }
    }
}
