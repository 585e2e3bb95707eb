package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 2: log out from the settings, then log in again on the login screen. */
public class LoginTest extends AppTestBase {

    @Test
    public void logOutThenLogInWithUserCodeAndPassword() {
        TestSession.Account account = TestSession.registerAndLogIn();
        final HomeActivity home = account.home;

        // The settings screen, as the personal page's settings listener opens it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(home, SettingsActivity.class)).setup().get();
        TestSession.click(settings, R.id.exit);
        visibleView(latestDialog(), R.id.confirm_btn).performClick();
        waitUntil("the log-out", () -> !home.isUserLogin()
                && "".equals(AppSettings.getInstance().getVerifyKey(home)));
        assertTrue(settings.isFinishing());
        TextView name = (TextView) home.findViewById(R.id.user_name);
        assertEquals("点击登录", name.getText().toString());

        SuggestUserLoginActivity login = TestSession.openLogin(home);
        EditText password = (EditText) login.findViewById(R.id.password_input);
        ((EditText) login.findViewById(R.id.account_input)).setText(account.userCode);
        password.setText("");
        TestSession.click(login, R.id.submit);
        assertEquals("请输入用户密码", latestToast());

        password.setText(account.password + "x");
        TestSession.click(login, R.id.submit);
        waitUntil("the refusal", () -> "用户名或密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.account_input)).setText("nobody" + TestSession.unique());
        password.setText(account.password);
        TestSession.click(login, R.id.submit);
        waitUntil("the refusal", () -> "用户不存在".equals(latestToast()));

        TestSession.logIn(login, account.userCode, account.password);
        assertEquals(account.userCode, TestSession.loggedInUser(home).getUserCode());
        assertEquals("管理员" + account.userCode, name.getText().toString());
    }
}
