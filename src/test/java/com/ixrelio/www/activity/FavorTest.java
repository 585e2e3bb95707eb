package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.fragment.SupplyFavorListFragment;
import com.ixrelio.www.push.SupplyAndDemmandNoteItemActivity;
import com.ixrelio.www.supply.SupplyAndPurchaseActivity;
import com.ixrelio.www.supply.SupplyAndPurchaseTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Favourites: the star on a market post's detail adds it to (and takes it off) 我的收藏 of the
 * personal tab, whose 供求 page lists it and opens it again.
 */
public class FavorTest extends AppTestBase {

    @Test
    public void starredPostShowsInTheFavouritesAndOpensFromThere() {
        TestSession.Account account = TestSession.registerAndLogIn();
        String text = "供应黄金麻大板" + TestSession.unique();
        SupplyAndDemmandNoteItemActivity detail = postAndOpen(account.home, R.id.supply, text);
        TestSession.click(detail, R.id.favor_essential);
        waitUntil("the favourite to be stored", () -> "收藏成功".equals(latestToast()));
        assertTrue(visibleView(detail.getWindow().getDecorView(), R.id.favor_essential).isSelected());

        FavorActivity favors = openFavourites(account.home);
        RecyclerView page = marketPage(favors);
        waitUntil("the post among the favourites", () -> rowTexts(page).contains(text));
        tapText(page, text);
        SupplyAndDemmandNoteItemActivity again = followStartedActivity(SupplyAndDemmandNoteItemActivity.class);
        waitWithClock("the post's detail", () -> visibleTexts(again.getWindow().getDecorView()).contains(text));
        assertEquals("供应明细", text(again, R.id.head_center_text));
    }

    @Test
    public void aSecondStarTakesTheFavouriteOffAndPurchasesOpenAsPurchases() {
        TestSession.Account account = TestSession.registerAndLogIn();
        long n = TestSession.unique();
        String dropped = "求购白麻" + n;
        String kept = "求购锈石" + n;
        SupplyAndDemmandNoteItemActivity first = postAndOpen(account.home, R.id.purchase, dropped);
        TestSession.click(first, R.id.favor_essential);
        waitUntil("the favourite to be stored", () -> "收藏成功".equals(latestToast()));
        TestSession.click(first, R.id.favor_essential);
        waitUntil("the favourite to be removed", () -> ShadowToast.showedToast("取消收藏成功"));
        assertFalse(visibleView(first.getWindow().getDecorView(), R.id.favor_essential).isSelected());
        SupplyAndDemmandNoteItemActivity second = postAndOpen(account.home, R.id.purchase, kept);
        TestSession.click(second, R.id.favor_essential);
        waitUntil("the favourite to be stored", () -> "收藏成功".equals(latestToast()));

        FavorActivity favors = openFavourites(account.home);
        RecyclerView page = marketPage(favors);
        waitUntil("the favourites", () -> rowTexts(page).contains(kept));
        assertFalse(rowTexts(page).contains(dropped));
        tapText(page, kept);
        SupplyAndDemmandNoteItemActivity opened = followStartedActivity(SupplyAndDemmandNoteItemActivity.class);
        waitWithClock("the post's detail", () -> visibleTexts(opened.getWindow().getDecorView()).contains(kept));
        assertEquals("求购明细", text(opened, R.id.head_center_text));
    }

    /** Publishes a post from the market's tab and opens its detail from the list. */
    private static SupplyAndDemmandNoteItemActivity postAndOpen(HomeActivity home, int tab, String text) {
        SupplyAndPurchaseActivity market = SupplyAndPurchaseTest.openMarket(home);
        SupplyAndPurchaseTest.publish(market, tab, text);
        View root = market.getWindow().getDecorView();
        waitUntil("the new post in the list", () -> visibleTexts(root).contains(text));
        tapText(root, text);
        SupplyAndDemmandNoteItemActivity detail = followStartedActivity(SupplyAndDemmandNoteItemActivity.class);
        waitWithClock("the post's detail", () -> visibleTexts(detail.getWindow().getDecorView()).contains(text));
        return detail;
    }

    /** The personal tab of the home screen, its 我的收藏 row. */
    private static FavorActivity openFavourites(HomeActivity home) {
        TestSession.click(home, R.id.id_indicator_four);
        tapRow((ListView) visibleView(home.getWindow().getDecorView(), R.id.menu_list), "我的收藏");
        return followStartedActivity(FavorActivity.class);
    }

    /** Selects the favourites' 供求 tab and gives its list. */
    private static RecyclerView marketPage(FavorActivity favors) {
        TabLayout tabs = (TabLayout) visibleView(favors.getWindow().getDecorView(), R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("供求".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                idle();
                for (Fragment page : favors.getSupportFragmentManager().getFragments().get(0)
                        .getChildFragmentManager().getFragments()) {
                    if (page instanceof SupplyFavorListFragment) {
                        return (RecyclerView) page.getView().findViewById(R.id.recycler_view);
                    }
                }
            }
        }
        throw new AssertionError("no 供求 tab");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) visibleView(activity.getWindow().getDecorView(), id)).getText().toString();
    }
}
