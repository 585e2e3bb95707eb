package com.ixrelio.www.wxapi;

import android.content.Context;

/**
 * Signs in with WeChat's web API once the WeChat app has authorised: turns an authorisation code
 * into an access token (saved with WxAuthParamsFactory), or uses the saved token, loads the
 * user's WeChat profile and hands it to the login screen. The calls run on their own thread; the
 * screen is called back on the main thread.
 */
public class WxAuthLauncher {
    static final String APP_ID = "YOUR_WECHAT_APP_ID";
    static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * Exchanges the authorisation code for a token, then loads the profile. The user id that came
     * with the code is not needed: the token reply names the user.
     */
    public static <T extends Context & WxLoginCallback> void launch(String code, String userId, T screen) {
        new Thread(new WxAuthTask(screen.getApplicationContext(), screen, code, null, null)).start();
    }

    /**
     * Loads the profile with the saved token; when WeChat no longer accepts it, the token is
     * dropped and the screen asks for a new authorisation.
     */
    public static <T extends Context & WxLoginCallback> void loginWithToken(String accessToken, String openId, T screen) {
        new Thread(new WxAuthTask(screen.getApplicationContext(), screen, null, accessToken, openId)).start();
    }
}
