package com.ixrelio.www.sysmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.model.StoneUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

/** A new company admin registers from the login screen and ends logged in on home. */
public class RegisterTest extends AppTestBase {

    @Test
    public void newAdminRegistersAndIsLoggedIn() {
        TestSession.Account account = TestSession.registerAndLogIn();

        StoneUser user = TestSession.loggedInUser(account.home);
        assertEquals(account.userCode, user.getUserCode());
        assertEquals(account.phone, user.getUserPhone());
        TestSession.click(account.home, R.id.id_indicator_four);
        assertEquals("管理员" + account.userCode,
                ((TextView) account.home.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void takenPhoneWrongSmsCodeTakenUserAndPasswordMismatchAreRefused() {
        TestSession.Account account = TestSession.registerAndLogIn();
        // The login screen's 注册 opens this screen with this intent.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class,
                new Intent(account.home, RegistActivity.class)).setup().get();
        final View screen = regist.getWindow().getDecorView();

        ((EditText) visibleView(screen, R.id.mobile_edit)).setText(account.phone);
        waitUntil("the phone check", () -> "该手机号已经注册".equals(
                ((TextView) visibleView(screen, R.id.check_result_text)).getText().toString()));
        assertFalse(visibleView(screen, R.id.submit_button).isEnabled());

        String phone = TestSession.newPhone();
        TestSession.RegisterScreens.requestCode(regist, phone);
        String code = server.lastVerifyCode(phone);
        TestSession.RegisterScreens.typeCode(regist, code.equals("000000") ? "111111" : "000000");
        waitUntil("the wrong code refused", () -> ShadowToast.showedToast("验证码错误"));
        TestSession.RegisterScreens.typeCode(regist, code);
        waitUntil("the register form", () -> visibleView(screen, R.id.username_input) != null);

        TestSession.RegisterScreens.fillForm(regist, account.userCode, "secret1", "secret1", "另一家公司");
        waitUntil("the user code check", () -> "该账号已经注册".equals(
                ((TextView) visibleView(screen, R.id.status_text)).getText().toString()));
        TestSession.click(regist, R.id.register_btn);
        assertEquals("该用户已经存在，请重新输入", latestToast());

        TestSession.RegisterScreens.fillForm(regist, "fresh" + TestSession.unique(), "secret1", "secret2", "另一家公司");
        TestSession.click(regist, R.id.register_btn);
        assertEquals("两次密码输入不一致", latestToast());

        TestSession.click(regist, R.id.agreement_link);
        AgreementActivity agreement = followStartedActivity(AgreementActivity.class);
        assertEquals("注册协议", ((TextView) agreement.findViewById(R.id.title_name)).getText().toString());
    }
}
