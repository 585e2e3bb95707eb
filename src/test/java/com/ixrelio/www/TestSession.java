package com.ixrelio.www;

import static com.ixrelio.www.AppTestBase.followStartedActivity;
import static com.ixrelio.www.AppTestBase.server;
import static com.ixrelio.www.AppTestBase.visibleView;
import static com.ixrelio.www.AppTestBase.waitUntil;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixrelio.www.activity.BecomeCompanyActivity;
import com.ixrelio.www.activity.GuideActivity;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.activity.SuggestUserLoginActivity;
import com.ixrelio.www.activity.WelcomeActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.model.VipDataInfo;
import com.ixrelio.www.settings.SettingsActivity;
import com.ixrelio.www.sysmgr.RegistActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The shared start of the tests that need a logged-in company admin: everything goes through the
 * app's own screens against the stand-in server. Every account is new (the server's data lives for
 * the whole JVM run).
 */
public final class TestSession {

    /** Microseconds at the first use: different sandboxes of one JVM start far apart. */
    private static final AtomicLong SEQUENCE = new AtomicLong(System.nanoTime() / 1000);

    /** A registered, logged-in company admin and the home screen that the app ended on. */
    public static final class Account {
        public final String userCode;
        public final String password;
        public final String phone;
        public final String company;
        public final HomeActivity home;

        Account(String userCode, String password, String phone, String company, HomeActivity home) {
            this.userCode = userCode;
            this.password = password;
            this.phone = phone;
            this.company = company;
            this.home = home;
        }
    }

    private TestSession() {
    }

    /** A number unique to this JVM run, for names, codes and phones. */
    public static long unique() {
        return SEQUENCE.incrementAndGet();
    }

    /** A new mobile number: 11 digits starting with 13. */
    public static String newPhone() {
        return String.format("13%09d", unique() % 1000000000L);
    }

    /** The launcher's first start: welcome, the guide, then the home screen. */
    public static HomeActivity startApp() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        GuideActivity guide = followStartedActivity(GuideActivity.class);
        click(guide, R.id.btn_start);
        return followStartedActivity(HomeActivity.class);
    }

    /** From the home screen, the personal tab's 点击登录 opens the login screen for a logged-out user. */
    public static SuggestUserLoginActivity openLogin(HomeActivity home) {
        click(home, R.id.id_indicator_four);
        AppTestBase.tapText(home.getWindow().getDecorView(), "点击登录");
        return followStartedActivity(SuggestUserLoginActivity.class);
    }

    /** From the home screen, the personal tab's settings button opens the settings page. */
    public static SettingsActivity openSettings(HomeActivity home) {
        click(home, R.id.id_indicator_four);
        click(home, R.id.title_bar_settings);
        return followStartedActivity(SettingsActivity.class);
    }

    /**
     * Starts the app, opens the login screen from the personal tab and registers a new company
     * admin there (phone, the SMS code the server sent, user code, password, company). The app logs
     * the new user in by itself and shows the company offer; its "next step" leads to the home
     * screen, where this returns once the session is stored and the data sync has finished.
     */
    public static Account registerAndLogIn() {
        return registerAndLogIn(startApp());
    }

    /**
     * The same registration from a home screen where nobody is logged in (a second user of the
     * same phone, after logOut); returns the new home screen the app ends on.
     */
    public static Account registerAndLogIn(HomeActivity home) {
        SuggestUserLoginActivity login = openLogin(home);
        long n = unique();
        String phone = String.format("13%09d", n % 1000000000L);
        String userCode = "user" + n;
        String password = "pass" + (n % 100000);
        String company = "石材公司" + n;

        click(login, R.id.register);
        RegistActivity regist = followStartedActivity(RegistActivity.class);
        RegisterScreens.registerPhone(regist, phone);
        RegisterScreens.fillForm(regist, userCode, password, password, company);
        click(regist, R.id.register_btn);

        BecomeCompanyActivity become = AppTestBase.awaitStartedActivity(BecomeCompanyActivity.class);
        click(become, R.id.btnNextStep);
        home = followStartedActivity(HomeActivity.class);
        waitForSession(home);
        // As on a device, the screens that finished on the way are destroyed: they leave the
        // event bus (the register screen would open the company offer again on the next sync).
        for (Activity done : new Activity[] {login, regist, become}) {
            if (done.isFinishing()) {
                AppTestBase.close(done);
            }
        }
        return new Account(userCode, password, phone, company, home);
    }

    /**
     * Types the user code and password into the login screen and submits; returns when the app
     * has stored the session and closed the login screen.
     */
    public static void logIn(final SuggestUserLoginActivity login, String userCode, String password) {
        ((EditText) login.findViewById(R.id.account_input)).setText(userCode);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        click(login, R.id.submit);
        waitUntil("the login screen to close", new AppTestBase.Condition() {
            @Override
            public boolean holds() {
                return login.isFinishing();
            }
        });
        waitForSession(login);
    }

    /**
     * Logs out as a user does: the personal tab's settings button, the settings page's 注销 button
     * and the confirm dialog. Returns when the app has dropped the session and closed the settings
     * page.
     */
    public static void logOut(final HomeActivity home) {
        final SettingsActivity settings = openSettings(home);
        click(settings, R.id.exit);
        View confirm = visibleView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.confirm_btn);
        confirm.performClick();
        waitUntil("the log-out", () -> settings.isFinishing() && !home.isUserLogin()
                && "".equals(AppSettings.getInstance().getVerifyKey(home)));
    }

    /** Waits until the login is complete: VerifyKey, the user, the chat login and the VIP data. */
    public static void waitForSession(final Activity activity) {
        waitUntil("the session to be stored", new AppTestBase.Condition() {
            @Override
            public boolean holds() {
                String key = AppSettings.getInstance().getVerifyKey(activity);
                return key != null && key.length() > 0
                        && AppSettings.getInstance().getLoginUser(activity) != null
                        && ((BasicActivity) activity).isUserLogin()
                        && VipDataInfo.get() != null;
            }
        });
    }

    /** The logged-in user that the app stored. */
    public static StoneUser loggedInUser(Activity activity) {
        return AppSettings.getInstance().getLoginUser(activity);
    }

    /**
     * Starts the company's one-month stock trial the way a user does: the stock tab of the home
     * screen shows the stock introduction, whose "试用一个月" starts the trial; returns when the app
     * has the new VIP state and shows the stock tab.
     */
    public static void startStockTrial(HomeActivity home) {
        click(home, R.id.id_indicator_three);
        DialogFragment introduce = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("stock_introduce");
        if (introduce == null) {
            throw new AssertionError("the stock tab showed no introduction");
        }
        View start = visibleView(introduce.getDialog().getWindow().getDecorView(), R.id.status_text);
        start.performClick();
        waitUntil("the stock trial to start", new AppTestBase.Condition() {
            @Override
            public boolean holds() {
                VipDataInfo vip = VipDataInfo.get();
                return vip != null && vip.isJXCTemVip();
            }
        });
        if (introduce.getDialog() != null && introduce.getDialog().isShowing()) {
            visibleView(introduce.getDialog().getWindow().getDecorView(), R.id.layout_pop).performClick();
        }
        AppTestBase.idle();
    }

    /** Clicks the visible view with this id on the activity's screen and runs what it posts. */
    public static void click(Activity activity, int id) {
        View view = visibleView(activity.getWindow().getDecorView(), id);
        if (view == null) {
            throw new AssertionError("no visible view " + activity.getResources().getResourceEntryName(id)
                    + " on " + activity.getClass().getSimpleName());
        }
        view.performClick();
        AppTestBase.idle();
    }

    /** The steps of the registration screens, also used by the register test's error paths. */
    public static final class RegisterScreens {

        private RegisterScreens() {
        }

        /** The phone step: types the number, asks for the SMS code, types it and goes on. */
        public static void registerPhone(final RegistActivity regist, final String phone) {
            requestCode(regist, phone);
            typeCode(regist, server.lastVerifyCode(phone));
            waitUntil("the register form", new AppTestBase.Condition() {
                @Override
                public boolean holds() {
                    return visibleView(regist.getWindow().getDecorView(), R.id.username_input) != null;
                }
            });
        }

        /** Types the number, waits for the "free" check and asks for the SMS code. */
        public static void requestCode(final RegistActivity regist, final String phone) {
            ((EditText) visibleView(regist.getWindow().getDecorView(), R.id.mobile_edit)).setText(phone);
            final View send = visibleView(regist.getWindow().getDecorView(), R.id.submit_button);
            waitUntil("the phone check", new AppTestBase.Condition() {
                @Override
                public boolean holds() {
                    return send.isEnabled();
                }
            });
            send.performClick();
            waitUntil("the SMS code", new AppTestBase.Condition() {
                @Override
                public boolean holds() {
                    return server.lastVerifyCode(phone) != null
                            && "验证码已发送,请及时查收".equals(AppTestBase.latestToast());
                }
            });
        }

        /** Types the code and presses the next button. */
        public static void typeCode(RegistActivity regist, String code) {
            ((EditText) visibleView(regist.getWindow().getDecorView(), R.id.code_edit)).setText(code);
            click(regist, R.id.check_button_wrapper);
        }

        /** Fills the register form and ticks the agreement. */
        public static void fillForm(RegistActivity regist, String userCode, String password, String again, String company) {
            View root = regist.getWindow().getDecorView();
            ((EditText) visibleView(root, R.id.username_input)).setText(userCode);
            ((EditText) visibleView(root, R.id.password_input)).setText(password);
            ((EditText) visibleView(root, R.id.password_inputs)).setText(again);
            ((EditText) visibleView(root, R.id.nickname_input)).setText("管理员" + userCode);
            ((EditText) visibleView(root, R.id.company_input)).setText(company);
            ((CheckBox) visibleView(root, R.id.agree_checkbox)).setChecked(true);
            AppTestBase.idle();
        }
    }
}
