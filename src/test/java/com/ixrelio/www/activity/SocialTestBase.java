package com.ixrelio.www.activity;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.TestSession;

import org.robolectric.shadows.ShadowToast;

/** The chat screens' steps that the social tests share, through the app's own screens. */
abstract class SocialTestBase extends AppTestBase {

    /** The chat history (messages and contacts) from the home screen's message center. */
    static ChatHistoryActivity openChats(HomeActivity home) {
        TestSession.click(home, R.id.id_indicator_one);
        TestSession.click(home, R.id.title_icon);
        MessageCenterActivity center = followStartedActivity(MessageCenterActivity.class);
        TestSession.click(center, R.id.rlConversationHistory);
        close(center);
        return followStartedActivity(ChatHistoryActivity.class);
    }

    /** The list of the chat history's tab: 0 the conversations, 1 the contacts. */
    static ListView tab(ChatHistoryActivity chats, int tab) {
        TestSession.click(chats, tab == 0 ? R.id.tabMessage : R.id.tabContact);
        if (tab == 0) {
            return ((com.handmark.pulltorefresh.library.PullToRefreshListView) chats.chatFragment.getView()
                    .findViewById(R.id.main_stone)).getRefreshableView();
        }
        return (ListView) chats.contactFragment.getView().findViewById(R.id.list);
    }

    /** The add-friend screen, from the chat history's "more" button. */
    static AddContactActivity openAddContact(HomeActivity home) {
        ChatHistoryActivity chats = openChats(home);
        TestSession.click(chats, R.id.commonMore);
        close(chats);
        return followStartedActivity(AddContactActivity.class);
    }

    /** Types the keyword into the search screen and waits for the rows it finds. */
    static ListView search(final AddContactActivity add, String keyword) {
        ((EditText) add.findViewById(R.id.searchInput)).setText(keyword);
        TestSession.click(add, R.id.searchButton);
        waitUntil("the search", () -> !add.items.isEmpty());
        return (ListView) add.findViewById(R.id.refreshList).findViewById(android.R.id.list);
    }

    /** Finds the user by phone on the add-friend screen and sends the request with this reason. */
    static void requestFriend(HomeActivity home, String phone, String reason) {
        AddContactActivity add = openAddContact(home);
        ListView found = search(add, phone);
        found.getAdapter().getView(found.getHeaderViewsCount(), null, found).findViewById(R.id.add).performClick();
        idle();
        ((EditText) visibleView(latestDialog(), R.id.input_text)).setText(reason);
        visibleView(latestDialog(), R.id.confirm_btn).performClick();
        waitUntil("the request to be sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        close(add);
    }

    /** Logs out and logs the account in on the same phone. */
    static void switchTo(HomeActivity home, TestSession.Account account) {
        TestSession.logOut(home);
        TestSession.logIn(TestSession.openLogin(home), account.userCode, account.password);
    }

    /** The new friends list of the logged-in user, from the contacts tab. */
    static NewFriendsMsgActivity openNewFriends(HomeActivity home) {
        ChatHistoryActivity chats = openChats(home);
        clickRow(tab(chats, 1), "新的朋友");
        close(chats);
        return followStartedActivity(NewFriendsMsgActivity.class);
    }

    /** Presses the row's first button (同意) and waits until the row shows what it became. */
    static void answerRequest(NewFriendsMsgActivity invites, int row, int button, final String result) {
        final ListView list = (ListView) invites.findViewById(R.id.listview);
        list.getAdapter().getView(row, null, list).findViewById(button).performClick();
        waitUntil("the answer", () -> rowTexts(list).contains(result));
    }

    /**
     * Registers the others and then the user, who asks each of them to be friends; each accepts.
     * Returns with the user (the last account) logged in again; its home screen is the last one's.
     */
    static TestSession.Account[] friends(int others) {
        TestSession.Account[] accounts = new TestSession.Account[others + 1];
        HomeActivity home = null;
        for (int i = 0; i <= others; i++) {
            if (home != null) {
                TestSession.logOut(home);
            }
            accounts[i] = home == null ? TestSession.registerAndLogIn() : TestSession.registerAndLogIn(home);
            home = accounts[i].home;
        }
        TestSession.Account me = accounts[others];
        for (int i = 0; i < others; i++) {
            requestFriend(home, accounts[i].phone, "我是" + me.userCode);
        }
        for (int i = 0; i < others; i++) {
            switchTo(home, accounts[i]);
            NewFriendsMsgActivity invites = openNewFriends(home);
            answerRequest(invites, 0, R.id.button, "已同意");
            close(invites);
            waitUntil("the new contact", () -> StoneApplication.getInstance().getContactList().containsKey(me.userCode));
        }
        switchTo(home, me);
        for (int i = 0; i < others; i++) {
            final String friend = accounts[i].userCode;
            waitUntil("the friends' agreements", () -> StoneApplication.getInstance().getContactList().containsKey(friend));
        }
        return accounts;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
