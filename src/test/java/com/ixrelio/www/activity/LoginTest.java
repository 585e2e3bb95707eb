package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log out from the settings, then log in again on the login screen. */
public class LoginTest extends AppTestBase {

    @Test
    public void logOutThenLogInWithUserCodeAndPassword() {
        TestSession.Account account = TestSession.registerAndLogIn();
        final HomeActivity home = account.home;

        TestSession.logOut(home);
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
        waitUntil("the refusal", () -> ShadowToast.showedToast("用户名或密码错误"));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.account_input)).setText("nobody" + TestSession.unique());
        password.setText(account.password);
        TestSession.click(login, R.id.submit);
        waitUntil("the refusal", () -> ShadowToast.showedToast("用户不存在"));

        // WeChat login through its stand-in: there is no WeChat app here.
        TestSession.click(login, R.id.wx_login);
        assertEquals("未安装微信或者不是最新的微信版本，请更新微信后重试！", latestToast());

        TestSession.logIn(login, account.userCode, account.password);
        assertEquals(account.userCode, TestSession.loggedInUser(home).getUserCode());
        assertEquals("管理员" + account.userCode, name.getText().toString());
    }
}
