// Stand-in for the QQ SDK (com.tencent.connect.auth.QQToken): keeps the app id, token and open id
// that the app gives the SDK.
package com.tencent.connect.auth;

public class QQToken {
    final String appId;
    String accessToken;
    String expiresIn;
    String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
