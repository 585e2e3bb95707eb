package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;

/** The modules the home menu shows, chosen on the menu editor (its 添加 tile). */
public class HomeMenuTest extends AppTestBase {

    @Test
    public void adminHidesAModuleAndTheMenuStaysSoAfterANewLogin() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);
        AdapterView<?> menu = homeMenu(account.home);

        MenuEditActivity edit = openEditor(account.home);
        clickRow(list(edit), "报表中心");
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil("the menu to be saved", edit::isFinishing);
        assertEquals("设置成功！", latestToast());
        returnResult(edit, account.home);
        assertFalse(rowTexts(menu).contains("报表中心"));
        assertTrue(rowTexts(menu).contains("基础数据"));

        TestSession.logOut(account.home);
        TestSession.logIn(TestSession.openLogin(account.home), account.userCode, account.password);
        waitUntil("the saved menu", () -> rowTexts(menu).contains("基础数据") && !rowTexts(menu).contains("报表中心"));
    }

    @Test
    public void leavingWithChangesAsksWhetherToSave() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);
        AdapterView<?> menu = homeMenu(account.home);

        MenuEditActivity edit = openEditor(account.home);
        clickRow(list(edit), "客户管理");
        edit.findViewById(R.id.tv_cancel).performClick();
        assertTrue(visibleTexts(latestDialog()).contains("菜单已修改，是否保存？"));
        latestDialog().findViewById(R.id.left_btn).performClick();
        assertTrue(edit.isFinishing());
        assertTrue(rowTexts(menu).contains("客户管理"));

        MenuEditActivity again = openEditor(account.home);
        clickRow(list(again), "客户管理");
        again.onBackPressed();
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        waitUntil("the menu to be saved", again::isFinishing);
        returnResult(again, account.home);
        assertFalse(rowTexts(menu).contains("客户管理"));
    }

    private static AdapterView<?> homeMenu(HomeActivity home) {
        return (AdapterView<?>) visibleView(home.getWindow().getDecorView(), R.id.home_manager_gridview);
    }

    private static MenuEditActivity openEditor(HomeActivity home) {
        clickRow(homeMenu(home), "添加");
        return followStartedActivity(MenuEditActivity.class);
    }

    private static AdapterView<?> list(MenuEditActivity edit) {
        return (AdapterView<?>) edit.findViewById(R.id.list_menus);
    }
}
