package com.ixrelio.www.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.sysmgr.AccountActivity;
import com.ixrelio.www.utils.Md5Util;

import dortevo.framework.net.ResponseData;

import org.junit.Test;

/**
 * The user search of 系统管理 - 用户管理 (SearchFragment): the company's users but oneself, found by
 * account or by name, and a user deleted from the list.
 */
public class AccountSearchTest extends AppTestBase {

    @Test
    public void usersAreFoundByAccountOrNameAndDeleted() {
        TestSession.Account admin = TestSession.registerAndLogIn();
        TestSession.startStockTrial(admin.home);
        long n = TestSession.unique();
        String mason = "mason" + n;
        String carver = "carver" + n;
        createWorkmate(mason, "石匠" + n);
        createWorkmate(carver, "雕刻师" + n);

        openMenu(admin.home, "系统管理", "用户管理");
        AccountActivity accounts = followStartedActivity(AccountActivity.class);
        View screen = accounts.getWindow().getDecorView();
        ListView users = ((PullToRefreshListView) visibleView(screen, R.id.searchlist)).getRefreshableView();
        waitUntil("the company's users", () -> rowTexts(users).contains(mason) && rowTexts(users).contains(carver));
        assertFalse(rowTexts(users).contains(admin.userCode));

        // By account (the first mode): the typed code.
        ((EditText) visibleView(screen, R.id.searchField)).setText(mason);
        TestSession.click(accounts, R.id.searchButton);
        waitUntil("the search by account", () -> !rowTexts(users).contains(carver));
        assertEquals("查找到1个用户！", latestToast());
        assertTrue(rowTexts(users).contains(mason));

        // By name: the account codes hold no name, the names do.
        TestSession.click(accounts, R.id.filterText);
        visibleInWindows(R.id.filterSearch2).performClick();
        idle();
        ((EditText) visibleView(screen, R.id.searchField)).setText("雕刻师" + n);
        TestSession.click(accounts, R.id.searchButton);
        waitUntil("the search by name", () -> rowTexts(users).contains(carver));
        assertFalse(rowTexts(users).contains(mason));

        // Deleting asks first; the user is then gone from the server's list.
        tapDelete(users, carver);
        clickText(latestDialog(), "确定");
        waitUntil("the user to go", () -> !rowTexts(users).contains(carver));
        ((EditText) visibleView(screen, R.id.searchField)).setText("");
        TestSession.click(accounts, R.id.searchButton);
        waitUntil("all users again", () -> rowTexts(users).contains(mason));
        assertFalse(rowTexts(users).contains(carver));
    }

    /** The delete button of the user's row on the screen. */
    private static void tapDelete(ListView users, String userCode) {
        for (int i = 0; i < users.getChildCount(); i++) {
            View row = users.getChildAt(i);
            if (visibleTexts(row).contains(userCode)) {
                row.findViewById(R.id.deleteButton).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row of " + userCode);
    }

    /** A workmate account of the admin's company, as 用户管理's add page creates it. */
    private static void createWorkmate(String userCode, String name) {
        final ResponseData[] reply = new ResponseData[1];
        ServerApi.getInstance().createUser(userCode, Md5Util.md5("staff123"), name, "", "", "", "", "", data -> reply[0] = data);
        waitUntil("the new workmate", () -> reply[0] != null);
        assertTrue(reply[0].error, reply[0].success);
    }
}
