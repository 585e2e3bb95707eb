package com.ixrelio.www.sysmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.activity.ReBindPhoneActivity;
import com.ixrelio.www.activity.SuggestUserLoginActivity;
import com.ixrelio.www.utils.CaptchaGenerator;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Change the password, find a forgotten one by SMS code, bind another phone. */
public class PasswordTest extends AppTestBase {

    /** The profile page, from the personal tab's author banner of a logged-in user. */
    static EditInfoActivity openEditInfo(HomeActivity home) {
        TestSession.click(home, R.id.id_indicator_four);
        TestSession.click(home, R.id.author_tip_layout);
        return followStartedActivity(EditInfoActivity.class);
    }

    private static void type(View root, int id, String text) {
        ((EditText) visibleView(root, id)).setText(text);
    }

    @Test
    public void changedPasswordLogsOutAndOnlyTheNewOneLogsIn() {
        TestSession.Account account = TestSession.registerAndLogIn();
        EditInfoActivity info = openEditInfo(account.home);
        TestSession.click(info, R.id.acdev_password_layout);
        ChangePasswordActivity change = followStartedActivity(ChangePasswordActivity.class);
        View screen = change.getWindow().getDecorView();
        String newPassword = "new" + account.password;

        type(screen, R.id.acdup_password_one_field, account.password + "x");
        type(screen, R.id.acdup_password_two_field, newPassword);
        type(screen, R.id.acdup_password_three_field, newPassword + "x");
        TestSession.click(change, R.id.acict_right_btn_text);
        assertEquals("2次输入的密码不一致，请重新输入", latestToast());

        type(screen, R.id.acdup_password_two_field, newPassword);
        type(screen, R.id.acdup_password_three_field, newPassword);
        TestSession.click(change, R.id.acict_right_btn_text);
        waitUntil("the wrong old password refused", () -> ShadowToast.showedToast("密码错误"));

        type(screen, R.id.acdup_password_one_field, account.password);
        type(screen, R.id.acdup_password_two_field, newPassword);
        type(screen, R.id.acdup_password_three_field, newPassword);
        TestSession.click(change, R.id.acict_right_btn_text);
        SuggestUserLoginActivity login = awaitStartedActivity(SuggestUserLoginActivity.class);
        assertFalse(account.home.isUserLogin());

        ((EditText) login.findViewById(R.id.account_input)).setText(account.userCode);
        ((EditText) login.findViewById(R.id.password_input)).setText(account.password);
        TestSession.click(login, R.id.submit);
        waitUntil("the old password refused", () -> ShadowToast.showedToast("用户名或密码错误"));
        TestSession.logIn(login, account.userCode, newPassword);
    }

    @Test
    public void forgottenPasswordIsResetWithCaptchaAndSmsCode() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.logOut(account.home);
        SuggestUserLoginActivity login = TestSession.openLogin(account.home);
        TestSession.click(login, R.id.retrieve_password);
        RetrievePasswordActivity retrieve = awaitStartedActivity(RetrievePasswordActivity.class);
        final View screen = retrieve.getWindow().getDecorView();

        type(screen, R.id.username_edt, account.userCode);
        waitUntil("the account check", () -> "账号可用".equals(
                ((TextView) visibleView(screen, R.id.tv_hint)).getText().toString()));
        String captcha = CaptchaGenerator.getInstance().getCaptchaCode();
        type(screen, R.id.code_edt, captcha.equals("aaaa") ? "bbbb" : "aaaa");
        TestSession.click(retrieve, R.id.btn_next);
        assertEquals("验证码不正确,请重新输入！", latestToast());
        type(screen, R.id.code_edt, captcha);
        TestSession.click(retrieve, R.id.btn_next);

        TestSession.click(retrieve, R.id.send_message_code);
        waitUntil("the SMS code", () -> server.lastVerifyCode(account.userCode) != null
                && "已发送验证码到您的手机，请及时查收！".equals(latestToast()));
        String code = server.lastVerifyCode(account.userCode);
        type(screen, R.id.edit_message_code, code.equals("000000") ? "111111" : "000000");
        TestSession.click(retrieve, R.id.get_next);
        waitUntil("the wrong code refused", () -> ShadowToast.showedToast("短信验证码错误，请重新输入！"));
        type(screen, R.id.edit_message_code, code);
        TestSession.click(retrieve, R.id.get_next);

        waitUntil("the new password form", () -> visibleView(screen, R.id.new_password_input) != null);
        type(screen, R.id.new_password_input, "reset123");
        type(screen, R.id.confirm_password_input, "reset123");
        TestSession.click(retrieve, R.id.next_button);
        waitUntil("the reset", retrieve::isFinishing);
        assertEquals("密码重置成功！", latestToast());

        TestSession.logIn(login, account.userCode, "reset123");
    }

    @Test
    public void phoneIsReboundWithPasswordAndSmsCode() {
        TestSession.Account account = TestSession.registerAndLogIn();
        EditInfoActivity info = openEditInfo(account.home);
        TestSession.click(info, R.id.acdev_phone_layout);
        ReBindPhoneActivity rebind = followStartedActivity(ReBindPhoneActivity.class);
        View screen = rebind.getWindow().getDecorView();
        String phone = TestSession.newPhone();

        type(screen, R.id.EditTextPasswordRebind, account.password);
        type(screen, R.id.EditTextPhone, phone);
        TestSession.click(rebind, R.id.TextViewGetKey);
        waitUntil("the SMS code", () -> server.lastVerifyCode(phone) != null
                && "验证码已发送,请及时查收".equals(latestToast()));
        String code = server.lastVerifyCode(phone);
        type(screen, R.id.EditTextCode, code.equals("000000") ? "111111" : "000000");
        TestSession.click(rebind, R.id.BtnConfidom);
        waitUntil("the wrong code refused", () -> ShadowToast.showedToast("验证码错误"));

        type(screen, R.id.EditTextCode, code);
        TestSession.click(rebind, R.id.BtnConfidom);
        waitUntil("the new phone", rebind::isFinishing);
        assertEquals(phone, ((TextView) info.findViewById(R.id.acei_second_phone_text)).getText().toString());
        assertEquals(phone, TestSession.loggedInUser(info).getUserPhone());
    }
}
