package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.webkit.HtmlBasicActivity;
import com.ixrelio.www.webkit.JsInterationCompat;

import org.junit.Test;

/**
 * The map of a company's web pages (我的微站): a page asks for a place on the map (MapActivity) and
 * gets the chosen one back, or shows a place and the route to it (MapNavigateActivity).
 */
public class MapTest extends AppTestBase {

    @Test
    public void aPlaceChosenOnTheMapGoesBackToThePage() {
        HtmlBasicActivity page = openOfficePage();
        bridge(page).openMapWindow("公司位置", "24.468432", "118.115918", "思明区厦禾路900号", 1);
        idle();
        MapActivity map = followStartedActivity(MapActivity.class);
        assertEquals("公司位置", text(map, R.id.title));
        assertEquals("思明区厦禾路900号", text(map, R.id.tv_location));
        assertEquals("确定位置", text(map, R.id.tvStartNavi));
        TestSession.click(map, R.id.tvStartNavi);
        clickText(latestDialog(), "确定");
        returnResult(map, page);
        assertEquals("javascript:onLocationGet(24.468432,118.115918,\"思明区厦禾路900号\");",
                shadowOf(page.webFragment.getWebView()).getLastLoadedUrl());

        // A long press on the map moves the pin; the moved place goes back.
        bridge(page).openMapWindow("公司位置", "24.468432", "118.115918", "思明区厦禾路900号", 1);
        idle();
        MapActivity moved = followStartedActivity(MapActivity.class);
        visibleView(moved.getWindow().getDecorView(), R.id.mapView).performLongClick();
        TestSession.click(moved, R.id.tv_right);
        returnResult(moved, page);
        String url = shadowOf(page.webFragment.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:onLocationGet("));
        assertNotEquals("javascript:onLocationGet(24.468432,118.115918,\"思明区厦禾路900号\");", url);
    }

    @Test
    public void aShownPlaceOffersTheRouteToIt() {
        HtmlBasicActivity page = openOfficePage();
        bridge(page).openMapWindow("水头石材城", "24.705210", "118.433680", "南安市水头镇", 0);
        idle();
        MapActivity map = followStartedActivity(MapActivity.class);
        assertTrue(visibleView(map.getWindow().getDecorView(), R.id.tv_right) == null);
        assertEquals("开始导航", text(map, R.id.tvStartNavi));
        TestSession.click(map, R.id.tvStartNavi);
        MapNavigateActivity navigate = followStartedActivity(MapNavigateActivity.class);
        assertEquals("南安市水头镇", text(navigate, R.id.tvDestination));
        TestSession.click(navigate, R.id.tvStartNavi);
        assertTrue(visibleView(navigate.getWindow().getDecorView(), R.id.route_panel) == null);
    }

    /** The personal tab's 我的微站: the company's web pages. */
    private static HtmlBasicActivity openOfficePage() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.click(account.home, R.id.id_indicator_four);
        tapRow((ListView) visibleView(account.home.getWindow().getDecorView(), R.id.menu_list), "我的微站");
        return followStartedActivity(HtmlBasicActivity.class);
    }

    /** What the page's script calls: the web view's "control" object. */
    private static JsInterationCompat bridge(HtmlBasicActivity page) {
        WebView web = page.webFragment.getWebView();
        return (JsInterationCompat) shadowOf(web).getJavascriptInterface("control");
    }

    private static String text(android.app.Activity activity, int id) {
        View view = visibleView(activity.getWindow().getDecorView(), id);
        return ((TextView) view).getText().toString();
    }
}
