package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Job 38: a message typed into a chat reaches the sender's conversation list and, once the other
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
        System.out.println("B ROWS " + rows);
        assertTrue(rows.toString(), rows.contains("今天有荒料吗") && rows.contains("1"));
        clickRow(list, "今天有荒料吗");
        ChatActivity bChat = followStartedActivity(ChatActivity.class);
        System.out.println("B CHAT " + visibleTexts(bChat.getWindow().getDecorView()));
        assertTrue(rowTexts((ListView) bChat.findViewById(R.id.list)).contains("今天有荒料吗"));
        send(bChat, "有，黑金沙");
        close(bChat);
        close(chats);

        switchTo(home, a);
        chats = openChats(home);
        rows = rowTexts(tab(chats, 0));
        System.out.println("A ROWS " + rows);
        assertTrue(rows.toString(), rows.contains("有，黑金沙") && rows.contains("1"));
    }
}
