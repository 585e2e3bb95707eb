/*
 * Allows a load unless the show_picture setting is on and the device is not on Wi-Fi, so with the
 * setting on, images load only over Wi-Fi.
 */
package com.ixrelio.www.utils;

import com.hyphenate.util.NetUtils;
import com.ixrelio.www.StoneApplication;

class WifiImageGate implements ImageLoadGate {

    final ImageRequest owner;

    WifiImageGate(ImageRequest owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldLoad() {
        return !PreferencesHelper.getInstance().getBoolean(StoneApplication.context, "app_setting_share_path", "show_picture") || NetUtils.isWifiConnection(StoneApplication.context);
    }
}
