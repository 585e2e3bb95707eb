package com.ixrelio.www.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.activity.MessageCenterActivity;
import com.ixrelio.www.activity.MessageListActivity;
import com.ixrelio.www.activity.NewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push that the SDK delivers is kept by the app and read in the message center. */
public class PushMessageTest extends AppTestBase {

    /** The broadcast that the push SDK sends when a notification arrives or is opened. */
    static Intent push(String action, String title, String alert, String extra) {
        return new Intent(action)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, alert)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }

    @Test
    public void newsPushShowsInTheMessageCenterAndOpensItsPage() {
        HomeActivity home = TestSession.startApp();
        RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                "石材新闻", "今日荒料价格", "{\"TYPE\":\"NEW_NEWS\",\"URL\":\"http://appapi.portal.example/news/1\"}"));
        idle();

        TestSession.click(home, R.id.title_icon);
        MessageCenterActivity center = followStartedActivity(MessageCenterActivity.class);
        assertEquals("1", ((TextView) center.findViewById(R.id.tvUnreadNotify)).getText().toString());

        TestSession.click(center, R.id.rlNotifyHistory);
        MessageListActivity list = followStartedActivity(MessageListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.listview);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(visibleTexts(rows).toString(), visibleTexts(rows).contains("今日荒料价格"));

        rows.getChildAt(0).performClick();
        NewsActivity news = followStartedActivity(NewsActivity.class);
        assertEquals("石材新闻", ((TextView) news.findViewById(R.id.headertext)).getText().toString());
    }

    /**
     * Opening a notification opens its screen and marks its stored message read; each kind has its
     * own count, and a push without a known TYPE is not kept.
     */
    @Test
    public void openedNotificationIsMarkedReadAndOnlyKnownTypesAreKept() {
        HomeActivity home = TestSession.startApp();
        String supply = "{\"TYPE\":\"NEW_SUPPLY\",\"SUPPLY_ID\":\"77\"}";
        RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                "新供应", "黑金沙大板", supply));
        RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                "企业", "主页", "{\"TYPE\":\"NEW_MICROWEBSITE\",\"COMPANY_LOGO\":\"\",\"WEBSITE_URL\":\"http://a.example/w\","
                        + "\"COMPANY_NAME\":\"某石材厂\",\"MAIN_BUSINESS\":\"花岗岩\"}"));
        RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                "无类型", "不保存", "{}"));
        idle();

        RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "新供应", "黑金沙大板", supply));
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SupplyAndDemmandNoteItemActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("77", opened.getStringExtra("LIST_ID"));
        assertEquals(0, opened.getIntExtra("TYPE", -1));

        TestSession.click(home, R.id.title_icon);
        MessageCenterActivity center = followStartedActivity(MessageCenterActivity.class);
        assertFalse(center.findViewById(R.id.tvUnreadSupply).isShown());
        assertEquals("1", ((TextView) center.findViewById(R.id.tvUnreadOffice)).getText().toString());
        assertFalse(center.findViewById(R.id.tvUnreadNotify).isShown());

        TestSession.click(center, R.id.rlOfficePushHistory);
        MessageListActivity list = followStartedActivity(MessageListActivity.class);
        assertEquals("[企业推送记录]", visibleTexts(list.findViewById(R.id.header_label)).toString());
        assertTrue(visibleTexts(list.findViewById(R.id.listview)).contains("某石材厂"));
    }

    /**
     * A push that lacks its link is kept once however often it comes, and opening it marks it read
     * and opens its screen.
     */
    @Test
    public void aPushWithoutItsLinkIsKeptOnceAndMarkedReadWhenOpened() {
        HomeActivity home = TestSession.startApp();
        String supply = "{\"TYPE\":\"NEW_SUPPLY\"}";
        for (int i = 0; i < 2; i++) {
            RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                    "石材新闻", "今日荒料价格", "{\"TYPE\":\"NEW_NEWS\"}"));
            RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                    "新供应", "黑金沙大板", supply));
        }
        idle();
        RuntimeEnvironment.getApplication().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "新供应", "黑金沙大板", supply));
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(SupplyAndDemmandNoteItemActivity.class, opened).setup();
        idle();

        TestSession.click(home, R.id.title_icon);
        MessageCenterActivity center = followStartedActivity(MessageCenterActivity.class);
        assertEquals("1", ((TextView) center.findViewById(R.id.tvUnreadNotify)).getText().toString());
        assertFalse(center.findViewById(R.id.tvUnreadSupply).isShown());
    }
}
