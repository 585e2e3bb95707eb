package com.ixrelio.www.listcenter;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.channelmgr.ParentDetailActivity;
import com.ixrelio.www.model.StoneChannel;

import org.junit.Test;

public class ReportsExploreTest extends AppTestBase {

    static class Reply extends VolleyResponseHandler {
        String text;
        @Override public void onResponse(String response) { text = response; }
        @Override public void errorMessage(ErrorResult e) { text = "ERR " + e; }
    }

    static <T extends Activity> T openChannel(Activity from, int gridId, String name, Class<T> screen) {
        GridView grid = (GridView) visibleView(from.getWindow().getDecorView(), gridId);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((StoneChannel) grid.getAdapter().getItem(i)).getChannel_tv().equals(name)) {
                grid.performItemClick(null, i, i);
                idle();
                return followStartedActivity(screen);
            }
        }
        throw new AssertionError("no channel " + name);
    }

    @Test
    public void explore() throws Exception {
        TestSession.Account a = TestSession.registerAndLogIn();
        TestSession.startStockTrial(a.home);
        System.out.println("HOME " + visibleTexts(a.home.getWindow().getDecorView()));
        final Reply r1 = new Reply();
        ServerApi.getInstance().createCpsWithType("", "C1", "客户甲", "F1", "运费", "", "", 10, true, "数量", 30, 300, r1);
        final Reply r2 = new Reply();
        ServerApi.getInstance().createCpsWithType("", "C1", "客户甲", "F1", "运费", "", "", 10, false, "数量", 12, 120, r2);
        waitUntil("fees", () -> r1.text != null && r2.text != null);
        System.out.println("R1 " + r1.text);
        ParentDetailActivity parent = openChannel(a.home, R.id.home_manager_gridview, "报表中心", ParentDetailActivity.class);
        System.out.println("PARENT " + visibleTexts(parent.getWindow().getDecorView()));
        DayListActivity day = openChannel(parent, R.id.gv, "每日报表", DayListActivity.class);
        waitUntil("x", () -> false);
    }
}
