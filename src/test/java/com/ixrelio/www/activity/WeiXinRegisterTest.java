package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.wxapi.AuthUserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

/**
 * Registering by WeChat: a WeChat user the server doesn't know registers with a phone and its SMS
 * code and is logged in. The WeChat stand-in signs nobody in, so the screen is opened with the
 * intent the login screen builds for such a user (SuggestWxLoginListener).
 */
public class WeiXinRegisterTest extends AppTestBase {

    @Test
    public void unknownWeChatUserRegistersWithPhoneAndIsLoggedIn() {
        HomeActivity home = TestSession.startApp();
        SuggestUserLoginActivity login = TestSession.openLogin(home);
        AuthUserInfo weChatUser = new AuthUserInfo("微信用户", 1, "福建", "厦门", "中国", "");
        weChatUser.platform = AuthUserInfo.PLATFORM_WECHAT;
        weChatUser.weixinId = "wx" + TestSession.unique();
        WeiXinRegisterActivity register = Robolectric.buildActivity(WeiXinRegisterActivity.class,
                new Intent(login, WeiXinRegisterActivity.class).putExtra("DATA", weChatUser)).setup().get();
        View screen = register.getWindow().getDecorView();
        String phone = TestSession.newPhone();

        ((EditText) visibleView(screen, R.id.mobile_edit)).setText(phone);
        TestSession.click(register, R.id.submit_button);
        waitUntil("the SMS code", () -> server.lastVerifyCode(phone) != null
                && "验证码已发送,请及时查收".equals(latestToast()));
        String code = server.lastVerifyCode(phone);
        ((EditText) visibleView(screen, R.id.code_edit)).setText(code.equals("000000") ? "111111" : "000000");
        TestSession.click(register, R.id.check_button_wrapper);
        waitUntil("the wrong code refused", () -> ShadowToast.showedToast("验证码错误"));

        ((EditText) visibleView(screen, R.id.code_edit)).setText(code);
        TestSession.click(register, R.id.check_button_wrapper);
        waitUntil("the registration", register::isFinishing);
        TestSession.waitForSession(home);
        assertEquals(phone, TestSession.loggedInUser(home).getUserCode());
        assertEquals(weChatUser.weixinId, TestSession.loggedInUser(home).getWxCode());
    }
}
