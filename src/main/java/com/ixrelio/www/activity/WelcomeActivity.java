/*
 * Entry screen that picks a destination at launch and then finishes itself. It registers with
 * StoneApplication in onCreate and deregisters in onDestroy. The route is GuideActivity unless
 * both the is_first_use flag and the per-version update flag are true. Otherwise it opens a cached
 * advertisement when AdvertiseHelper has one, and HomeActivity when it does not.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.model.AdvertiseBean;
import com.ixrelio.www.utils.AdvertiseHelper;
import com.ixrelio.www.utils.PreferencesHelper;

import dortevo.framework.util.AppVersionUtil;
import dortevo.framework.util.AppLog;

public class WelcomeActivity extends FragmentActivity
{
    
    @Override
    protected void onDestroy()
    {
        AppLog.debug("WelcomeActivityonDestroy",
                     System.currentTimeMillis() + "");
        ((StoneApplication)getApplication()).removeActivity(this);
        super.onDestroy();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        AppLog.debug("WelcomeActivityonCreate",
                     System.currentTimeMillis() + "");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ((StoneApplication)getApplication()).addActivity(this);
        
        // 判断是否是第一次启动应用程序
        if (!isFirstLaunch())
        {
            navigateTo(GuideActivity.class);
        }
        else if (AdvertiseHelper.hasCachedAdvertise(getApplicationContext()))
        {
            AdvertiseBean bean = AdvertiseHelper.readCache(this.getApplicationContext());
            // The advertisement path hands navigation to AdvertiseHelper instead of
            // startAndFinish.
            openAdvertise(bean);
        }
        else
        {
            navigateTo(HomeActivity.class);// 进入主程序
        }
    }
    
    /**
     * 跳转到指定的Activity
     * 
     * @param target
     */
    public void navigateTo(Class<?> target)
    {
        startAndFinish(target);
    }
    
    private boolean isFirstLaunch()
    {
        // 引导页仅在首次使用时启动
        return PreferencesHelper.getInstance()
        .getBoolean(getApplicationContext(),
                     "app_setting_share_path",
                     "is_first_use") && isVersionUpdated();
    }
    
    private boolean isVersionUpdated()
    {
        // 判读是否版本更新带来的引导页面
        int newVersion = AppVersionUtil.getVersionCode(this);
        // The key includes the current version code, e.g. version 12 reads "is_update_version12",
        // so each version code has its own flag.
        boolean isUpdateVersion =
        PreferencesHelper.getInstance()
        .getBoolean(getApplicationContext(),
                     "app_setting_share_path",
                     "is_update_version" + newVersion);
        return isUpdateVersion;
    }
    
    private void openAdvertise(AdvertiseBean bean)
    {
        AdvertiseHelper.openAdvertise(this, bean);
    }
    
    private void startAndFinish(Class<?> target)
    {
        Intent i = new Intent(WelcomeActivity.this, target);
        startActivity(i);
        // Finishing right after starting the target keeps this screen out of the back stack.
        finish();
        AppLog.debug("finish()" + System.currentTimeMillis()
                     + "");
    }
}
