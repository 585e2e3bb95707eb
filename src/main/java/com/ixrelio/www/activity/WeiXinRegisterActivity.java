/*
 * Finishes a WeChat sign-up by giving the AuthUserInfo from the "DATA" extra to a
 * MobileCheckWithInviteCodeFragment that fills the container. Each onResume asks for READ_SMS with
 * code 62. On grant, an SmsCodeReceiver is registered for incoming SMS broadcasts, and a
 * LoginSuccessEvent closes the screen.
 */
package com.ixrelio.www.activity;

import android.Manifest;
import android.content.IntentFilter;
import android.os.Bundle;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.event.LoginSuccessEvent;
import com.ixrelio.www.sysmgr.MobileCheckWithInviteCodeFragment;
import com.ixrelio.www.wxapi.AuthUserInfo;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 微信授权部分带回来的用户信息验证接收短信并完成注册操作
 */
public class WeiXinRegisterActivity extends BasicActivity
{
    
    private AuthUserInfo userInfo;
    
    private SmsCodeReceiver smsReceiver;
    
    /**
     * Makes the receiver register at most once, and be unregistered only when it was registered.
     */
    private boolean receiverRegistered;
    
    MobileCheckWithInviteCodeFragment mobileCheckFragment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_weixin_register);
        
        userInfo = getIntent().getParcelableExtra("DATA");
        
        addMobileCheckFragment();
        
        initListeners();
        
        EventBus.getDefault().register(this);
    }
    
    private void addMobileCheckFragment()
    {
        mobileCheckFragment = MobileCheckWithInviteCodeFragment.newInstance(userInfo);
        getSupportFragmentManager().beginTransaction()
        .replace(R.id.container, mobileCheckFragment)
        .commit();
    }
    
    private void initListeners()
    {
        findViewById(R.id.btnLogin).setOnClickListener(new WeiXinRegisterFinishListener(this));
    }
    
    @Subscribe
    public void onEventMainThread(LoginSuccessEvent successEvent)
    {
        dismissProgressView();
        finish();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so the grant callback can fire repeatedly; onSmsPermissionGranted
        // guards against registering twice.
        MPermissions.requestPermissions(this, 62, Manifest.permission.READ_SMS);
        
    }
    
    @PermissionGrant(62)
    public void onSmsPermissionGranted()
    {
        if (smsReceiver == null)
        {
            smsReceiver = new SmsCodeReceiver(WeiXinRegisterActivity.this);
        }
        // The SMS_RECEIVED action is the platform broadcast for incoming text messages.
        if (!receiverRegistered)
        {
            IntentFilter receiverFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(smsReceiver, receiverFilter);
            receiverRegistered = true;
        }
    }
    
    @PermissionDenied(62)
    public void onSmsPermissionDenied()
    {
    }
    
    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, which this flag avoids.
        if (receiverRegistered)
        {
            unregisterReceiver(smsReceiver);
        }
    }
}
