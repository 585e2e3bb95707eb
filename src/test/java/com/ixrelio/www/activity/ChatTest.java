package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chatuidemo.activity.AlertDialog;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * A message typed into a chat reaches the sender's conversation list and, once the other
 * user logs in on the phone, that user's list (unread) and chat; the answer comes back.
 */
public class ChatTest extends SocialTestBase {

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        TestSession.click(chat, R.id.btn_send);
    }

    @Test
    public void messageReachesBothConversationListsAndIsAnswered() {
        TestSession.Account b = TestSession.registerAndLogIn();
        TestSession.logOut(b.home);
        TestSession.Account a = TestSession.registerAndLogIn(b.home);
        HomeActivity home = a.home;

        // the chat that a contact's row opens
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(home, ChatActivity.class).putExtra("userId", b.userCode)).setup().get();
        send(chat, "今天有荒料吗");
        assertEquals("", text(chat, R.id.et_sendmessage));
        assertTrue(rowTexts((ListView) chat.findViewById(R.id.list)).contains("今天有荒料吗"));
        close(chat);
        ChatHistoryActivity chats = openChats(home);
        assertTrue(rowTexts(tab(chats, 0)).contains("今天有荒料吗"));
        close(chats);

        switchTo(home, b);
        chats = openChats(home);
        ListView list = tab(chats, 0);
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.contains("今天有荒料吗") && rows.contains("1"));
        clickRow(list, "今天有荒料吗");
        ChatActivity bChat = followStartedActivity(ChatActivity.class);
        assertTrue(rowTexts((ListView) bChat.findViewById(R.id.list)).contains("今天有荒料吗"));
        send(bChat, "有，黑金沙");
        close(bChat);
        close(chats);

        switchTo(home, a);
        chats = openChats(home);
        rows = rowTexts(tab(chats, 0));
        assertTrue(rows.toString(), rows.contains("有，黑金沙") && rows.contains("1"));
    }

    /** A blank text is not sent; clearing the chat's history from its details removes the chat. */
    @Test
    public void blankIsNotSentAndClearedHistoryLeavesTheList() {
        TestSession.Account a = TestSession.registerAndLogIn();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(a.home, ChatActivity.class).putExtra("userId", "someone" + a.userCode)).setup().get();
        ListView messages = (ListView) chat.findViewById(R.id.list);
        send(chat, "   ");
        assertEquals(0, messages.getAdapter().getCount());
        send(chat, "报个价");
        assertEquals(1, messages.getAdapter().getCount());

        TestSession.click(chat, R.id.container_to_group);
        ConversationDetailsActivity details = followStartedActivity(ConversationDetailsActivity.class);
        TestSession.click(details, R.id.clear_history_layout);
        AlertDialog confirm = followStartedActivity(AlertDialog.class);
        TestSession.click(confirm, R.id.tv_confirm);
        returnResult(confirm, details);
        assertTrue(chat.isFinishing());
        close(details);
        close(chat);
        ChatHistoryActivity chats = openChats(a.home);
        assertFalse(rowTexts(tab(chats, 0)).contains("报个价"));
    }
}
