package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.settings.AboutUsActivity;
import com.ixrelio.www.settings.SemacodeActivity;
import com.ixrelio.www.settings.SettingsActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

/**
 * A company page opened from its push is shared; the WeChat, QQ and Weibo stand-ins have
 * no app here, so each share ends the way it does on a phone without them. The about page shows
 * the app's QR code.
 */
public class AppShareTest extends AppTestBase {

    @Test
    public void companyPageSharesToTheChannels() {
        TestSession.startApp();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"TYPE\":\"NEW_MICROWEBSITE\",\"COMPANY_LOGO\":\"/upload/img/logo.png\","
                        + "\"WEBSITE_URL\":\"http://appapi.portal.example/w/1\",\"COMPANY_NAME\":\"某石材厂\",\"MAIN_BUSINESS\":\"花岗岩\"}"));
        idle();
        NewsActivity page = followStartedActivity(NewsActivity.class);
        TestSession.click(page, R.id.browser_share);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("某石材厂·石材在线", intent.getStringExtra("share_title"));
        assertEquals("http://appapi.portal.example/w/1", intent.getStringExtra("share_target_url"));
        AppShareActivity share = followStartedActivity(AppShareActivity.class);

        TestSession.click(share, R.id.share_weibo);
        assertEquals("未安装微信或者不是最新的微信版本，请更新微信后重试！", latestToast());
        TestSession.click(share, R.id.share_url);
        assertEquals("未安装微信或者不是最新的微信版本，请更新微信后重试！", latestToast());

        TestSession.click(share, R.id.qzone_share);
        waitUntil("Weibo to answer", () -> ShadowToast.showedToast("取消分享!"));

        TestSession.click(share, R.id.img_share_cancel);
        assertTrue(share.isFinishing());
    }

    /** The about page's scan entry opens the QR code screen, which its bottom button closes. */
    @Test
    public void aboutPageShowsTheAppsQrCode() {
        HomeActivity home = TestSession.startApp();
        SettingsActivity settings = TestSession.openSettings(home);
        TestSession.click(settings, R.id.about_us);
        AboutUsActivity about = followStartedActivity(AboutUsActivity.class);
        TestSession.click(about, R.id.scan_code);
        SemacodeActivity code = followStartedActivity(SemacodeActivity.class);

        assertTrue(((ImageView) visibleView(code.getWindow().getDecorView(), R.id.semacode)).getDrawable() != null);
        TestSession.click(code, R.id.bottom);
        assertTrue(code.isFinishing());
    }
}
