// Stand-in for the Umeng analytics SDK (com.umeng.analytics.AnalyticsConfig): settings that the
// stand-in, which sends nothing, does not use.
package com.umeng.analytics;

public final class AnalyticsConfig {

    private AnalyticsConfig() {
    }

    public static void enableEncrypt(boolean enabled) {
    }
}
