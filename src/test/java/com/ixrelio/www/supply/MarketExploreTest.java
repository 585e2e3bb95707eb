package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.GuideActivity;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MarketExploreTest extends AppTestBase {

    static void dump(View v, String ind) {
        String name = "";
        try { name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println(ind + v.getClass().getSimpleName() + " " + name + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
            + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }

    static android.widget.TextView findText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return (android.widget.TextView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) { android.widget.TextView t = findText(g.getChildAt(i), text); if (t != null) return t; }
        }
        return null;
    }

    @Test
    public void explore() throws Exception {
        HomeActivity home = com.ixrelio.www.TestSession.startApp();
        View root = home.getWindow().getDecorView();
        waitUntil("menu", () -> findText(root, "找供求") != null);
        ((View) findText(root, "找供求").getParent()).performClick();
        SupplyAndPurchaseActivity market = followStartedActivity(SupplyAndPurchaseActivity.class);
        try { waitUntil("x", () -> false); } catch (AssertionError e) { }
        dump(market.getWindow().getDecorView(), "");
        com.ixrelio.www.TestSession.click(home, R.id.id_indicator_four);
        try { waitUntil("x", () -> false); } catch (AssertionError e) { }
        dump(root, "");
        waitUntil("list", () -> false);
    }
}
