package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.chat.EMClient;
import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.GroupMembersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of the group of the "groupId" extra: its members (the owner may remove them; anyone may
 * invite contacts), its name (which can be changed), clearing its chat history, and leaving it, or
 * for its owner dismissing it.
 */
public class GroupDetailsActivity extends BasicActivity implements View.OnClickListener {
    /** Request code of the member picker that the members grid starts. */
    static final int REQUEST_CODE_ADD_MEMBERS = 0;
    static final int REQUEST_CODE_CLEAR_HISTORY = 1;
    static final int REQUEST_CODE_EXIT = 2;
    static final int REQUEST_CODE_DISMISS = 3;

    /**
     * Told of the result of removing a member, after the member's nick.
     */
    public interface Callback extends HxGroupHeader.Callback {
        void setNick(String nick);
    }

    private String groupId;
    HxGroupHeader group;
    private final List<User> members = new ArrayList<User>();
    private GroupMembersAdapter adapter;
    private GridView gridView;
    private TextView nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        groupId = getIntent().getStringExtra("groupId");
        gridView = (GridView) findViewById(R.id.gridview);
        nameView = (TextView) findViewById(R.id.tv_groupName);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.rl_change_group_name).setOnClickListener(this);
        findViewById(R.id.clear_all_history).setOnClickListener(this);
        findViewById(R.id.btn_exit_grp).setOnClickListener(this);
        findViewById(R.id.btn_exitdel_grp).setOnClickListener(this);
        HxGroupHeader.get(groupId, new GroupChangeCallback(this, GroupChangeCallback.LOAD));
    }

    /**
     * Shows the group: its name, the leave or dismiss button, and its members.
     */
    void showGroup(HxGroupHeader group) {
        this.group = group;
        nameView.setText(group.getDefaultGroupName());
        boolean isOwner = group.getOwner().equals(HXSDKHelper.getInstance().getHXId());
        findViewById(R.id.btn_exit_grp).setVisibility(isOwner ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_exitdel_grp).setVisibility(isOwner ? View.VISIBLE : View.GONE);
        adapter = new GroupMembersAdapter(this, R.layout.grid_member, members, group,
                new GroupMemberRemovedCallback(this));
        gridView.setAdapter(adapter);
        group.loadMembers(new GroupMembersLoadCallback(this));
    }

    void showMembers(List<User> users) {
        members.clear();
        members.addAll(users);
        adapter.notifyDataSetChanged();
    }

    /**
     * The user has left the group, or dismissed it: its local record and chat go.
     */
    void onGroupLeft() {
        new Delete().from(HxGroupHeader.class).where("groupId=?", groupId).execute();
        EMClient.getInstance().chatManager().deleteConversation(groupId, true);
        if (ChatActivity.activityInstance != null) {
            ChatActivity.activityInstance.finish();
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_change_group_name:
                if (group != null) {
                    showRenameDialog();
                }
                break;
            case R.id.clear_all_history:
                confirm("确定清空此群的聊天记录吗？", REQUEST_CODE_CLEAR_HISTORY);
                break;
            case R.id.btn_exit_grp:
                confirm("确定退出此群吗？", REQUEST_CODE_EXIT);
                break;
            case R.id.btn_exitdel_grp:
                confirm("确定解散此群吗？", REQUEST_CODE_DISMISS);
                break;
            default:
                break;
        }
    }

    private void confirm(String message, int requestCode) {
        startActivityForResult(new Intent(this, AlertDialog.class).putExtra("titleIsCancel", true)
                .putExtra("msg", message).putExtra("cancel", true), requestCode);
    }

    private void showRenameDialog() {
        EditText input = new EditText(this);
        input.setText(group.getDefaultGroupName());
        new android.app.AlertDialog.Builder(this).setTitle("修改群名称").setView(input)
                .setPositiveButton("确定", new GroupRenameListener(this, input))
                .setNegativeButton("取消", null).show();
    }

    void rename(String newName) {
        showProgressView();
        group.updateName(newName, new GroupChangeCallback(this, GroupChangeCallback.RENAME));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || group == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADD_MEMBERS:
                String[] newMembers = data.getStringArrayExtra("newmembers");
                if (newMembers != null && newMembers.length > 0) {
                    group.inviteMembersToGroup(newMembers);
                    toast("邀请已发送");
                }
                break;
            case REQUEST_CODE_CLEAR_HISTORY:
                EMClient.getInstance().chatManager().deleteConversation(groupId, true);
                if (ChatActivity.activityInstance != null) {
                    ChatActivity.activityInstance.finish();
                }
                toast("聊天记录已清空");
                break;
            case REQUEST_CODE_EXIT:
                showProgressView();
                group.deleteMembers(HXSDKHelper.getInstance().getHXId(),
                        new GroupChangeCallback(this, GroupChangeCallback.LEAVE));
                break;
            case REQUEST_CODE_DISMISS:
                showProgressView();
                group.deleteGroup(new GroupChangeCallback(this, GroupChangeCallback.DISMISS));
                break;
            default:
                break;
        }
    }

    /**
     * Back leaves the members' edit mode first.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null && adapter.editMode) {
            adapter.editMode = false;
            adapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }
}
