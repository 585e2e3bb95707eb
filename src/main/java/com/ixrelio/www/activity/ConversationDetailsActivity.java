/*
 * Details screen for a one-to-one chat: it shows the other user's avatar and nickname. Clearing
 * the history needs a confirmation from the AlertDialog activity (request 2), and adding members
 * (request 58) creates a group chat with the chat partner and the picked users. Both actions
 * finish in onActivityResult, and both exit paths set RESULT_OK.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.activity.AlertDialog;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.NewGroupPickContactsActivity;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.UserUtils;
import com.hyphenate.chat.EMClient;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ImageLoader;

public class ConversationDetailsActivity extends BasicActivity implements View.OnClickListener {

    private User chatUser;
    private RelativeLayout clearHistoryItem;
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_details);
        title = getResources().getString(R.string.title_of_chat_details);
        clearHistoryItem = (RelativeLayout) findViewById(R.id.clear_history_layout);
        // The chat partner is looked up from the "username" extra, and the avatar and nickname
        // come from it.
        chatUser = UserUtils.getUserInfo(getIntent().getStringExtra("username"));
        ImageView avatarView = (ImageView) findViewById(R.id.avatar);
        TextView nickView = (TextView) findViewById(R.id.name);
        ImageLoader.with(this).setUrl(chatUser.getAvatar()).into(avatarView);
        nickView.setText(chatUser.getNick());
        clearHistoryItem.setOnClickListener(this);
        findViewById(R.id.add_members).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String st3 = getResources().getString(R.string.being_added);
        final String st9 = getResources().getString(R.string.chatting_is_cleared);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 58:
                    // 添加群成员
                    final String[] newmembers = data.getStringArrayExtra("newmembers");
                    final String[] newmembersNicks = data.getStringArrayExtra("newmemberNicks");
                    if (newmembers.length != 0) {
                        showProgressView(st3);
                        addMembers(newmembers, newmembersNicks);
                    }
                    break;
                case 2: //清除聊天记录
                    showProgressView(st9);
                    clearHistory();
                    break;
            }
        }

    }

    private void addMembers(final String[] names, final String[] nicks) {
        String loginUserName = HXSDKHelper.getInstance().getHXId();
        StringBuffer sb = new StringBuffer();
        // Builds a comma-separated member list with the chat partner first; for partner "a" and
        // picked ["b","c"] it gives "a,b,c".
        sb.append(chatUser.getUsername() + ",");
        int size = names.length;
        for (int i = 0; i < size; i++) {
            sb.append(names[i]);
            if (i != size - 1) {
                sb.append(",");
            }
        }
        // The group is requested with the logged-in id and that member list; the reply goes to
        // GroupCreateResponseListener.
        ServerApi.getInstance().createChatGroup(loginUserName, sb.toString(), new GroupCreateResponseListener(this));
    }

    /**
     * 清空聊天记录
     */
    public void clearHistory() {
        // The true argument also deletes the stored messages; an open ChatActivity is then
        // finished, so it does not keep showing the cleared conversation.
        EMClient.getInstance().chatManager().deleteConversation(chatUser.getUsername(), true);
        dismissProgressView();
        if (ChatActivity.activityInstance != null) {
            ChatActivity.activityInstance.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_history_layout:
                String st7 = getResources().getString(R.string.sure_to_empty_this);
                // The confirmation returns through request 2, and only a RESULT_OK reply clears
                // the history.
                startActivityForResult(
                        new Intent(ConversationDetailsActivity.this, AlertDialog.class).putExtra("titleIsCancel", true)
                                .putExtra("msg", st7).putExtra("cancel", true), 2);
                break;
            case R.id.add_members:
                pickMembers();
                break;
        }
    }

    private void pickMembers() {
        startActivityForResult((new Intent(this, NewGroupPickContactsActivity.class).putExtra("username",
                chatUser.getUsername())), 58);

    }

    @Override
    public void back(View view) {
        // Both back paths return RESULT_OK to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();

    }

}
