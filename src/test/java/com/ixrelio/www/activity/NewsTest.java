package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.supply.SupplyAndPurchaseActivity;
import com.ixrelio.www.supply.SupplyAndPurchaseTest;
import com.ixrelio.www.utils.ActivityNavigator;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The news list from the home screen, and the user's own posts in the notes screen. */
public class NewsTest extends AppTestBase {

    @Test
    public void newsListLoadsFromTheServer() {
        server.publishNews("石材资讯" + TestSession.unique(), new GregorianCalendar(2020, 2, 5, 12, 0).getTimeInMillis());
        HomeActivity home = TestSession.startApp();
        ListView list = (ListView) visibleView(home.getWindow().getDecorView(), R.id.list_view);
        list.getAdapter().getView(list.getHeaderViewsCount() + 5, null, list).findViewById(R.id.news_tag_layout).performClick();
        StoneNewsActivity news = followStartedActivity(StoneNewsActivity.class);
        ListView rows = ((PullToRefreshListView) visibleView(news.getWindow().getDecorView(), R.id.refresh_list)).getRefreshableView();
        // Whenever the list may draw, its rows are the ones it was told of.
        waitWithClock("the news", () -> {
            assertEquals(rows.getCount(), rows.getAdapter().getCount());
            return ShadowToast.showedToast("刷新成功！");
        });
        assertEquals(1, news.newsList.size());
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains("2020年03月05日"));
    }

    @Test
    public void ownSupplyPostIsInMyNotes() {
        TestSession.Account a = TestSession.registerAndLogIn();
        SupplyAndPurchaseActivity market = SupplyAndPurchaseTest.openMarket(a.home);
        String text = "供应黑金沙大板" + TestSession.unique();
        SupplyAndPurchaseTest.publish(market, R.id.supply, text);
        close(market);

        // the personal page's "my posts" menu
        ActivityNavigator.openCommand(a.home, "PUBLISHES");
        NotesActivity notes = followStartedActivity(NotesActivity.class);
        final ListView mine = ((PullToRefreshListView) visibleView(notes.getWindow().getDecorView(), R.id.listView))
                .getRefreshableView();
        waitUntil("my posts", () -> rowTexts(mine).contains(text));
        assertTrue(rowTexts(mine).contains(text));
    }
}
