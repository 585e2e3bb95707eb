package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.utils.UserUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.ConversationDetailsActivity;

/**
 * A chat with one user (extra "userId") or a group (extra "chatType" 2, or 3 for a chat room,
 * with "groupId"): its messages, oldest first, and a text box whose text the send button sends.
 * Messages of this chat that arrive while it shows are added and marked read.
 */
public class ChatActivity extends BasicActivity implements View.OnClickListener {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    /** The chat that shows, or null. */
    public static ChatActivity activityInstance = null;

    private int chatType;
    private String toChatUsername;
    private EMConversation conversation;
    private MessageAdapter adapter;
    private ListView listView;
    private EditText editText;
    private TextView titleView;
    private EMMessageListener messageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        activityInstance = this;
        chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
        if (chatType == CHATTYPE_SINGLE) {
            toChatUsername = getIntent().getStringExtra("userId");
        } else {
            toChatUsername = getIntent().getStringExtra("groupId");
        }
        EMConversation.EMConversationType type = chatType == CHATTYPE_SINGLE ? EMConversation.EMConversationType.Chat
                : chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : EMConversation.EMConversationType.ChatRoom;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);

        titleView = (TextView) findViewById(R.id.title);
        listView = (ListView) findViewById(R.id.list);
        editText = (EditText) findViewById(R.id.et_sendmessage);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.container_to_group).setOnClickListener(this);

        adapter = new MessageAdapter(this, conversation);
        listView.setAdapter(adapter);
        showTitle();
        messageListener = new ChatActivityMessageListener(this);
    }

    /**
     * The contact's nick, or the group's name once the group is known.
     */
    private void showTitle() {
        if (chatType == CHATTYPE_SINGLE) {
            titleView.setText(UserUtils.getUserInfo(toChatUsername).getNick());
        } else {
            titleView.setText(toChatUsername);
            HxGroupHeader.get(toChatUsername, new ChatGroupTitleCallback(this));
        }
    }

    void showGroupTitle(HxGroupHeader group) {
        titleView.setText(group.getDefaultGroupName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((DemoHXSDKHelper) HXSDKHelper.getInstance()).pushActivity(this);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshMessages();
    }

    @Override
    protected void onStop() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        ((DemoHXSDKHelper) HXSDKHelper.getInstance()).popActivity(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                sendText(editText.getText().toString());
                break;
            case R.id.back:
                finish();
                break;
            case R.id.container_to_group:
                openDetails();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the text into this chat; an empty text is not sent.
     */
    void sendText(String content) {
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        editText.setText("");
        refreshMessages();
    }

    private void openDetails() {
        if (chatType == CHATTYPE_SINGLE) {
            startActivity(new Intent(this, ConversationDetailsActivity.class).putExtra("username", toChatUsername));
        } else {
            startActivity(new Intent(this, GroupDetailsActivity.class).putExtra("groupId", toChatUsername));
        }
    }

    /**
     * Shows the chat's messages, marks them read and scrolls to the newest.
     */
    void refreshMessages() {
        conversation.markAllMessagesAsRead();
        adapter.refresh();
        if (adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    /**
     * The id of the other user, or of the group.
     */
    public String getToChatUsername() {
        return toChatUsername;
    }

    /**
     * The user has become a contact: a chat with that user shows the contact's nick.
     */
    public void onContactAdded(String username) {
        if (chatType == CHATTYPE_SINGLE && username.equals(toChatUsername)) {
            runOnUiThread(new ChatTitleRefresher(this));
        }
    }

    void refreshTitle() {
        showTitle();
    }
}
