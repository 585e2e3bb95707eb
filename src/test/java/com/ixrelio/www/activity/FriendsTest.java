package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.easemob.chatuidemo.activity.InviteContactsActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A user finds another by phone and asks to be friends; the other accepts in the new
 * friends list, both see each other among the contacts, and the friend can be invited to the
 * company.
 */
public class FriendsTest extends SocialTestBase {

    @Test
    public void acceptedRequestMakesContactsAndTheFriendIsInvitedToTheCompany() {
        TestSession.Account b = TestSession.registerAndLogIn();
        TestSession.logOut(b.home);
        TestSession.Account a = TestSession.registerAndLogIn(b.home);
        HomeActivity home = a.home;
        requestFriend(home, b.phone, "我是石材公司的A");

        switchTo(home, b);
        NewFriendsMsgActivity invites = openNewFriends(home);
        List<String> rows = rowTexts((ListView) invites.findViewById(R.id.listview));
        assertTrue(rows.toString(), rows.contains("申请加为好友") && rows.contains("管理员" + a.userCode));
        answerRequest(invites, 0, R.id.button, "已同意");
        close(invites);
        ChatHistoryActivity chats = openChats(home);
        final ListView bContacts = tab(chats, 1);
        waitUntil("the new contact", () -> rowTexts(bContacts).contains("管理员" + a.userCode));
        close(chats);

        switchTo(home, a);
        chats = openChats(home);
        final ListView contacts = tab(chats, 1);
        waitUntil("the friend who agreed", () -> rowTexts(contacts).contains("管理员" + b.userCode));

        clickRow(contacts, "同事");
        WorkmateListActivity workmates = followStartedActivity(WorkmateListActivity.class);
        TestSession.click(workmates, R.id.back_more);
        InviteContactsActivity invite = followStartedActivity(InviteContactsActivity.class);
        ListView pick = (ListView) invite.findViewById(R.id.list);
        clickRow(pick, "管理员" + b.userCode);
        TestSession.click(invite, R.id.tvSave);
        returnResult(invite, workmates);
        waitUntil("the invitation", () -> ShadowToast.showedToast("邀请成功"));
    }

    /** Refusing leaves no contact on either side; an empty search is refused. */
    @Test
    public void refusedRequestMakesNoContactAndSearchRules() {
        TestSession.Account b = TestSession.registerAndLogIn();
        TestSession.logOut(b.home);
        TestSession.Account a = TestSession.registerAndLogIn(b.home);
        HomeActivity home = a.home;

        AddContactActivity add = openAddContact(home);
        TestSession.click(add, R.id.searchButton);
        assertEquals("请输入搜索用户", latestToast());
        close(add);
        requestFriend(home, b.phone, "你好");

        switchTo(home, b);
        NewFriendsMsgActivity invites = openNewFriends(home);
        answerRequest(invites, 0, R.id.button2, "已拒绝");
        close(invites);
        ChatHistoryActivity chats = openChats(home);
        assertFalse(rowTexts(tab(chats, 1)).contains("管理员" + a.userCode));
        close(chats);

        switchTo(home, a);
        chats = openChats(home);
        assertFalse(rowTexts(tab(chats, 1)).contains("管理员" + b.userCode));
        close(chats);

        // Asked and refused a second time, the request still shows as refused to the asker.
        requestFriend(home, b.phone, "你好");
        switchTo(home, b);
        invites = openNewFriends(home);
        answerRequest(invites, 0, R.id.button2, "已拒绝");
        close(invites);
        switchTo(home, a);
        List<String> rows = rowTexts((ListView) openNewFriends(home).findViewById(R.id.listview));
        assertTrue(rows.toString(), rows.contains("拒绝了你的好友申请"));
    }
}
