package com.ixrelio.www.sysmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** The own name on the profile page; staff accounts in user management. */
public class ProfileTest extends AppTestBase {

    @Test
    public void nameIsChanged() {
        TestSession.Account account = TestSession.registerAndLogIn();
        HomeActivity home = account.home;
        EditInfoActivity info = PasswordTest.openEditInfo(home);

        TestSession.click(info, R.id.acder_right_name_layout);
        DialogFragment dialog = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("fragment");
        EditText nameInput = (EditText) dialog.getView().findViewById(R.id.dialog_edit_name);
        nameInput.setText("");
        dialog.getView().findViewById(R.id.acict_right_btn_text).performClick();
        assertEquals("请输入昵称", latestToast());
        nameInput.setText("王经理");
        dialog.getView().findViewById(R.id.acict_right_btn_text).performClick();
        waitUntil("the new name", () -> ShadowToast.showedToast("修改成功"));
        assertEquals("王经理", ((TextView) info.findViewById(R.id.acei_first_name_text)).getText().toString());
        assertEquals("王经理", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void adminAddsAStaffAccount() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);
        System.out.println("DEBUG auth " + com.ixrelio.www.api.AppSettings.getInstance().getAuthorities(account.home)
                + " hx " + account.home.isUserLogin() + " user " + TestSession.loggedInUser(account.home).getUserCode()
                + " grid " + rowTexts((android.widget.AdapterView<?>) visibleView(account.home.getWindow().getDecorView(), R.id.home_manager_gridview)));
        openMenu(account.home, "系统管理", "用户管理");
        AccountActivity accounts = followStartedActivity(AccountActivity.class);
        TestSession.click(accounts, R.id.account_add);
        View screen = accounts.getWindow().getDecorView();
        String staff = "staff" + TestSession.unique();

        ((EditText) visibleView(screen, R.id.txt_staffAccount)).setText(staff);
        TestSession.click(accounts, R.id.btn_edit);
        assertEquals("请输入密码", latestToast());
        ((EditText) visibleView(screen, R.id.txt_password)).setText("staff123");
        ((EditText) visibleView(screen, R.id.txt_name)).setText("小李");
        TestSession.click(accounts, R.id.btn_edit);
        waitUntil("the new account", () -> ShadowToast.showedToast("添加子账户成功"));

        ListView list = ((PullToRefreshListView) visibleView(screen, R.id.searchlist)).getRefreshableView();
        waitUntil("the account in the list", () -> rowTexts(list).toString().contains("小李"));
        // Back on the account tab, the add tab is no longer the selected one.
        assertFalse(accounts.findViewById(R.id.add_account_tab).isSelected());
    }
}
