package com.ixrelio.www.webkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.HomeActivity;

import org.junit.Test;

/**
 * The web screens load their page from the app's server and do what the page's script
 * asks through the bridge ("control"): open a window with its title bar, retitle it, close it.
 */
public class WebPageTest extends AppTestBase {

    @Test
    public void casePageOpensAWindowThatThePageTitlesAndCloses() {
        HomeActivity home = TestSession.startApp();
        ListView list = (ListView) visibleView(home.getWindow().getDecorView(), R.id.list_view);
        list.getAdapter().getView(list.getHeaderViewsCount() + 4, null, list).findViewById(R.id.case_tag_layout).performClick();
        CaseActivity cases = followStartedActivity(CaseActivity.class);
        WebView page = cases.webFragment.getWebView();
        assertEquals(server.baseUrl() + "/project/projectsearch", shadowOf(page).getLastLoadedUrl());

        JsInteration control = (JsInteration) shadowOf(page).getJavascriptInterface("control");
        ((JsInterationCompat) control).openImageBrowser("http://appapi.portal.example/project/1.jpg", "");
        idle();
        assertTrue(cases.getSupportFragmentManager().findFragmentByTag("imageBrowser") != null);
        control.CreateWindowByTitleBarCompat(7, "{\"title\":\"案例详情\",\"rightText\":\"收藏\",\"rightBtnJs\":\"favor\"}",
                "http://appapi.portal.example/project/detail?id=3", "", 0);
        idle();
        HtmlBasicActivity detail = followStartedActivity(HtmlBasicActivity.class);
        WebView detailPage = detail.webFragment.getWebView();
        assertEquals(server.baseUrl() + "/project/detail?id=3", shadowOf(detailPage).getLastLoadedUrl());
        View bar = detail.findViewById(R.id.bar_title);
        assertEquals("案例详情", ((TextView) bar.findViewById(R.id.text_title)).getText().toString());

        TestSession.click(detail, R.id.text_right_action);
        assertEquals("javascript:favor();", shadowOf(detailPage).getLastLoadedUrl());

        JsInteration detailControl = (JsInteration) shadowOf(detailPage).getJavascriptInterface("control");
        assertEquals(7, detailControl.GetCurrentWindowID());
        detailControl.SetTitle("案例 3", "");
        idle();
        assertEquals("案例 3", ((TextView) bar.findViewById(R.id.text_title)).getText().toString());

        detailControl.CloseWindowById(7);
        idle();
        assertTrue(detail.isFinishing());
    }
}
