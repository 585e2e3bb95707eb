package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.GroupDetailsActivity;
import com.easemob.chatuidemo.activity.NewGroupPickContactsActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/**
 * From a chat with one friend the user adds another and so makes a group; the group chat
 * opens, its details show the members, and the groups list has it. From the groups list a second
 * group is made of picked contacts (none picked is refused), and the group search finds it by id.
 */
public class GroupsTest extends SocialTestBase {

    @Test
    public void chatWithAFriendBecomesAGroupWithAnother() {
        TestSession.Account[] users = friends(2);
        TestSession.Account me = users[2];
        HomeActivity home = me.home;
        String first = "管理员" + users[0].userCode;
        String second = "管理员" + users[1].userCode;

        ChatHistoryActivity chats = openChats(home);
        clickRow(tab(chats, 1), first);
        ChatActivity chat = followStartedActivity(ChatActivity.class);
        assertEquals(first, text(chat, R.id.title));
        TestSession.click(chat, R.id.container_to_group);
        ConversationDetailsActivity details = followStartedActivity(ConversationDetailsActivity.class);
        TestSession.click(details, R.id.add_members);
        NewGroupPickContactsActivity pick = followStartedActivity(NewGroupPickContactsActivity.class);
        clickRow((ListView) pick.findViewById(R.id.list), second);
        TestSession.click(pick, R.id.tvSave);
        ChatActivity group = awaitStartedActivity(ChatActivity.class);
        String groupName = text(group, R.id.title);
        assertTrue(groupName, groupName.contains(first) && groupName.contains(second));
        ChatTest.send(group, "大家好");
        TestSession.click(group, R.id.container_to_group);
        GroupDetailsActivity groupDetails = followStartedActivity(GroupDetailsActivity.class);
        final GridView members = (GridView) groupDetails.findViewById(R.id.gridview);
        waitUntil("the members", () -> rowTexts(members).size() >= 3);
        assertTrue(rowTexts(members).containsAll(Arrays.asList(first, second, "管理员" + me.userCode)));
        close(groupDetails);
        close(group);
        close(details);
        close(chat);
        close(chats);
        chats = openChats(home);
        assertTrue(rowTexts(tab(chats, 0)).containsAll(Arrays.asList(groupName, "大家好")));

        // the groups list that the contacts' groups entry opens
        GroupsActivity groups = Robolectric.buildActivity(GroupsActivity.class,
                new Intent(chats, GroupsActivity.class)).setup().get();
        final ListView list = groups.pullToRefreshList.getRefreshableView();
        waitUntil("the groups", () -> rowTexts(list).contains(groupName));
        clickRow(list, groupName);
        assertEquals(groupName, text(followStartedActivity(ChatActivity.class), R.id.title));

        clickRow(list, "搜索群组");
        NewGroupActivity newGroup = followStartedActivity(NewGroupActivity.class);
        TestSession.click(newGroup, R.id.button_save);
        assertEquals("请选择群聊人员", latestToast());
        ListView picks = (ListView) newGroup.findViewById(R.id.listview);
        clickRow(picks, first);
        clickRow(picks, second);
        assertEquals("保存(2)", text(newGroup, R.id.button_save));
        TestSession.click(newGroup, R.id.button_save);
        ChatActivity secondGroup = awaitStartedActivity(ChatActivity.class);
        String groupId = secondGroup.getToChatUsername();
        close(secondGroup);

        clickRow(list, "搜索群聊");
        GroupSearchActivity search = followStartedActivity(GroupSearchActivity.class);
        ((EditText) search.findViewById(R.id.searchInput)).setText(groupId);
        TestSession.click(search, R.id.searchButton);
        waitUntil("the search", () -> !search.items.isEmpty());
        assertEquals(groupId, search.items.get(0).getGroupId());
    }
}
