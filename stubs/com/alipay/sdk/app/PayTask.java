// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): no payment is ever made; pay answers
// "cancelled by the user" (resultStatus 6001) unless a test has set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The SDK's answer when the user leaves the payment without paying. */
    public static final String CANCELLED = "resultStatus={6001};memo={操作已经取消。};result={}";

    private static volatile String testResult;

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK does, so callers run it off the main thread; answers the result text. */
    public String pay(String orderInfo, boolean showLoading) {
        String result = testResult;
        return result != null ? result : CANCELLED;
    }

    /** For tests only: the answer that later pay calls give (null restores "cancelled"). */
    public static void setResultForTest(String result) {
        testResult = result;
    }
}
