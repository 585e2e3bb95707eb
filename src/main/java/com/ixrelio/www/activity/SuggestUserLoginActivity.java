/*
 * Login screen that takes an account and password, and also offers QQ login through the Tencent
 * SDK and WeChat login through callbacks and EventBus events. onCreate registers on EventBus, and
 * initViews prefills saved credentials and attaches one listener object per control. doLogin
 * validates the input and starts the account login. The QQ path starts in loginWithQQ and returns
 * through onActivityResult into onComplete. Each WeChat callback hands off to a helper, and
 * loginWithWechatUser runs when an AuthInfoWrapper event arrives. The LoginSuccessEvent handler
 * stores the password, schedules the report alarm once, and finishes with RESULT_OK.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixrelio.contentobj.StoneHistoryUserTable;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.AuthInfoWrapper;
import com.ixrelio.www.event.LoginPageCloseEvent;
import com.ixrelio.www.event.LoginSuccessEvent;
import com.ixrelio.www.sysmgr.RegistActivity;
import com.ixrelio.www.utils.PreferencesHelper;
import com.ixrelio.www.utils.ReportScheduler;
import com.ixrelio.www.wxapi.AuthUserInfo;
import com.ixrelio.www.wxapi.WxAuthLauncher;
import com.ixrelio.www.wxapi.WxAuthParamsFactory;
import com.ixrelio.www.wxapi.WxLoginCallback;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import dortevo.framework.net.ActivityTracker;
import dortevo.framework.util.AppLog;
import dortevo.framework.util.ScreenUtils;

public class SuggestUserLoginActivity extends BasicActivity implements WxLoginCallback, IUiListener
{
    EditText accountInput;
    
    EditText passwordInput;
    
    IWXAPI wxApi;
    
    PopupWindow historyPopup;
    
    /**
     * Snapshot taken the first time the history popup is built; later opens reuse it.
     */
    List<StoneHistoryUserTable> historyUsers;
        
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_suggest);
        
        accountInput = (EditText)findViewById(R.id.account_input);
        passwordInput = (EditText)findViewById(R.id.password_input);
        
        initViews();
        
        // Registered for the activity's whole life so the three onEventMainThread handlers below
        // receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        
    }
    
    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        
        // wxApi is released only when it was set.
        if (wxApi != null)
        {
            wxApi.unregisterApp();
            wxApi.detach();
        }
        
        super.onDestroy();
    }
    
    private void initViews()
    {
        findViewById(R.id.submit).setOnClickListener(new SuggestSubmitClickListener(this));
        findViewById(R.id.register).setOnClickListener(new SuggestPopupClickListener(this));
        findViewById(R.id.close).setOnClickListener(new SuggestCloseClickListener(this));
        
        View rootView = findViewById(R.id.root);
        rootView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new SuggestKeyboardLayoutListener(this, rootView));
        
        findViewById(R.id.retrieve_password).setOnClickListener(new SuggestRetrievePasswordClickListener(this));
        findViewById(R.id.account_btn).setOnClickListener(new SuggestDropdownClickListener(this));
        
        findViewById(R.id.wx_login).setOnClickListener(new SuggestWxLoginClickListener(this));
        
        findViewById(R.id.other_login).setOnClickListener(new SuggestThirdPartyClickListener(this));
        

        accountInput.addTextChangedListener(new SuggestUserSearchWatcher(this));
        
        passwordInput.addTextChangedListener(new SuggestPasswordWatcher(this));
        
        findViewById(R.id.clear_account).setOnClickListener(new SuggestClearAccountListener(this));
        findViewById(R.id.clear_password).setOnClickListener(new SuggestClearPasswordListener(this));
        
        // Prefills the last saved account and puts the cursor after its last character.
        String account = AppSettings.getInstance().getAccount(this);
        if (account != null)
        {
            accountInput.setText(account);
            accountInput.setSelection(accountInput.getText().toString().length());
        }
        
        // The password is prefilled only when the remember flag is on; a missing flag counts as
        // true.
        boolean remenberPassword =
        PreferencesHelper.getInstance().getBooleanOrDefault(this,
                                                            "app_account_password_path",
                                                            "remenber_password",
                                                            true);
        if (remenberPassword)
        {
            
            String password = AppSettings.getInstance().getPassword(this);
            if (password != null)
            {
                passwordInput.setText(password);
                passwordInput.setSelection(passwordInput.getText().toString().length());
                
            }
            
        }
        
        // Both third-party login buttons become squares 8/45 of the screen width on each side,
        // e.g. 1080 px wide gives 1080 * 8 / 45 = 192 px.
        int squareLength = ScreenUtils.getScreenWidth(this) * 8 / 45;
        setSquareSize(findViewById(R.id.qq_login), squareLength);
        setSquareSize(findViewById(R.id.wc_login), squareLength);
        
    }
    
    /**
     * Colours each rejected character red with a one-character span, and shows the R.id.temp view
     * while any is present; for "ab_1" only index 2 is highlighted.
     */
    final void highlightInvalidChars(Editable editable)
    {
        ArrayList<Integer> invalidChars = findInvalidChars(editable);
        for (int index : invalidChars)
        {
            editable.setSpan(new ForegroundColorSpan(Color.RED),
                             index,
                             index + 1,
                             Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        findViewById(R.id.temp).setVisibility(invalidChars.size() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
    
    /**
     * Collects the index of every character that isValidChar rejects, in order; empty text gives
     * an empty list.
     */
    private ArrayList<Integer> findInvalidChars(Editable editable)
    {
        ArrayList<Integer> indexs = new ArrayList<Integer>();
        for (int i = 0 ; i < editable.length() ; i++)
        {
            char c = editable.charAt(i);
            if (!isValidChar(c))
            {
                indexs.add(i);
            }
        }
        return indexs;
    }
    
    /**
     * Accepts only ASCII A-Z (65-90), a-z (97-122) and 0-9 (48-57); every other char, including
     * non-ASCII, reaches one of the two false returns.
     */
    private boolean isValidChar(int c)
    {
        if ((65 <= c && c <= 90) || (97 <= c && c <= 122) || (48 <= c && c <= 57))
        {
            return true;
        }
        if (c < 128)
        {
            return false;
        }
        return false;
    }
    
    /**
     * Changes the view's existing layout params, so the view must already have them;
     * setLayoutParams is needed for the new size to take effect.
     */
    private void setSquareSize(View view, int length)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = length;
        params.height = length;
        view.setLayoutParams(params);
    }
    
    // 第三方登陆
    // 以下部分为QQ登陆相关代码
    // **************************start 以下部分为QQ登陆相关代码************************************
    private Tencent tencent;
    
    /**
     * Creates the Tencent client on first use and then reuses it, so the token set in onComplete
     * stays on the same instance. Results come back through this activity's IUiListener methods.
     */
    final void loginWithQQ()
    {
        if (tencent == null)
        {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        }
        
        tencent.login(SuggestUserLoginActivity.this, "all", this);
        
    }
    
    @Override
    public void onComplete(Object o)
    {
        if (o == null)
        {
            toast("返回为空,登录失败");
        }
        else
        {
            // A non-null but empty JSON object is treated as a failed login, the same as a null
            // result.
            JSONObject response = (JSONObject)o;
            if (response != null && response.length() == 0)
            {
                toast("返回为空,登录失败");
                
            }
            else
            {
                // The success toast is shown before the response fields are read.
                toast("登录成功");
                
                try
                {
                    // getString throws when a key is missing, which skips the rest of this block,
                    // including the user info request.
                    String token = ((JSONObject)o).getString("access_token");
                    String expires = ((JSONObject)o).getString("expires_in");
                    String openId = ((JSONObject)o).getString("openid");
                    // Token and openId are stored on the client only when all three values are
                    // non-empty.
                    if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                        && !TextUtils.isEmpty(openId))
                    {
                        tencent.setAccessToken(token, expires);
                        tencent.setOpenId(openId);
                    }
                    
                    AppLog.debug("expires:" + expires);
                    AppLog.debug("openId:" + openId);
                    
                    // 请求个人新
                    UserInfo info =
                    new UserInfo(SuggestUserLoginActivity.this, tencent.getQQToken());
                    // The user info reply goes to SuggestQqLoginListener, which also receives
                    // openId.
                    info.getUserInfo(new SuggestQqLoginListener(this, openId));
                    
                }
                catch (Exception e)
                {
                }
            }
        }
    }
    
    @Override
    public void onError(UiError e)
    {
    }
    
    @Override
    public void onCancel()
    {
    }
    
    // ****************************** end ***************************************
    
    // 微信登陆相关代码
    // **************************start 微信登陆相关代码************************************
    /**
     * start 微信登陆逻辑
     */
    
    @Override
    public void requestWechatAuth()
    {
        sendWechatAuth();
    }
    
    final void sendWechatAuth()
    {
        // Builds a WeChat auth request for the snsapi_userinfo scope with a fixed state string and
        // sends it through wxApi.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }
    
    /**
     * 是让腾讯回调用的
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes are passed to Tencent.onActivityResultData, which reports
        // back to this activity as its IUiListener.
        if (requestCode == 11101
            || requestCode == 10102)
        {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        
    }
    
    /**
     * end 微信登陆逻辑
     */
    // ******************************end*****************************************
    
    // 以下部分为编辑框历史操作代码
    // ************************start 以下部分为编辑框历史操作代码**************************************
    /**
     * start 历史操作代码
     */
    @SuppressLint("InflateParams")
    protected void showHistoryPopup()
    {
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        if (historyPopup == null)
        {
            // Built only on the first call, together with its adapter and listeners. Its width is
            // taken from the account field at that moment, so the field must already be laid out.
            historyUsers = StoneHistoryUserTable.getHistoryUsers();
            
            View view = getLayoutInflater().inflate(R.layout.layout_suggest_popup, null);
            ListView listView = (ListView)view.findViewById(R.id.listView1);
            listView.setAdapter(new SuggestUserHistoryAdapter(this));
            
            historyPopup =
            new PopupWindow(view, accountInput.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            historyPopup.setOnDismissListener(new SuggestPopupDismissListener(this));
            listView.setOnItemClickListener(new SuggestHistoryItemClickListener(this));
            historyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // These settings are applied on every show, and update() pushes them to the popup before
        // it drops down under the account field.
        historyPopup.setFocusable(true);
        historyPopup.setOutsideTouchable(true);
        historyPopup.setBackgroundDrawable(new BitmapDrawable());
        historyPopup.update();
        historyPopup.showAsDropDown(accountInput);
    }
    
    /**
     * end 历史操作代码
     */
    // ***********************end*******************************************
    
    protected void doLogin()
    {
        // Both inputs are trimmed. The account is checked first, so when both are empty only the
        // account prompt is shown.
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if ("".equals(account))
        {
            toast("请输入用户名");
        }
        else if ("".equals(password))
        {
            toast("请输入用户密码");
        }
        else
        {
            // Clears focus from both fields before the login request starts.
            findViewById(R.id.account_input).clearFocus();
            findViewById(R.id.password_input).clearFocus();
            
            ActivityTracker.getInstance().record(this);
            
            // The account is saved before the login outcome is known; the password is stored only
            // in the LoginSuccessEvent handler.
            AppSettings.getInstance().saveAccount(this, account);
            login(account, password);
        }
    }
    
    protected void openRegister()
    {
        startActivity(new Intent(this, RegistActivity.class));
    }
    
    @Override
    public void handleAuthCode(String code, String userId)
    {
        // Passes the WeChat auth code and user id to WxAuthLauncher, with this activity as its
        // callback.
        WxAuthLauncher.launch(code, userId, this);
    }
    
    @Override
    public void handleUserInfo(String userId, String nickname)
    {
        WxAuthParamsFactory.create(this, userId, nickname);
    }
    
    @Override
    public void loginWithWechatUser(AuthUserInfo authInfo)
    {
        // Checks the WeChat id with the server; SuggestWxLoginListener receives the reply along
        // with the full authInfo.
        ServerApi.getInstance().existWcUidAndLogin(authInfo.weixinId,
                                                   new SuggestWxLoginListener(this,
                                                                              authInfo));
    }
    
    @Subscribe
    public void onEventMainThread(LoginPageCloseEvent closeEvent)
    {
        // Closes this screen whenever a LoginPageCloseEvent is posted while it is registered.
        finish();
    }
    
    @Subscribe
    public void onEventMainThread(AuthInfoWrapper authInfoWrap)
    {
        // Lets other code hand over WeChat auth info as an event, which then takes the same path
        // as the WxLoginCallback method.
        loginWithWechatUser(authInfoWrap.authInfo);
    }
    
    @Subscribe
    public void onEventMainThread(LoginSuccessEvent successEvent)
    {
        // Stores the password field's text on success, whatever the remember flag says.
        AppSettings.getInstance()
        .savePassword(this, passwordInput.getText().toString());
        dismissProgressView();
        
        SharedPreferences sharedPreferences =
        getSharedPreferences("app_setting_share_path", MODE_PRIVATE);
        // isDefaultReportNotify is written true right after the alarm is scheduled, so this block
        // runs only until that preference is set.
        boolean isDefaultReportNotify =
        sharedPreferences.getBoolean("isDefaultReportNotify", false);// 默认值为false
        if (!isDefaultReportNotify)
        {
            // 开启定时提醒
            ReportScheduler.scheduleAlarm(SuggestUserLoginActivity.this,
                                  86400000L,
                                  0,
                                  20,
                                  0,
                                  0);
            
            sharedPreferences.edit()
            .putBoolean("isDefaultReportNotify", true)
            .commit();
            
        }
        
        // RESULT_OK with an empty Intent tells a caller that started this screen for a result that
        // login succeeded.
        setResult(RESULT_OK, new Intent());
        
        finish();
    }
    
}
