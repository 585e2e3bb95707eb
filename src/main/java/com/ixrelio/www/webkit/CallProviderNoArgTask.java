/*
 * Runnable that, when run, calls AppSettings' hideKeyboard with the activity held by
 * jsInterationCompat.
 */
package com.ixrelio.www.webkit;

import com.ixrelio.www.api.AppSettings;

final class CallProviderNoArgTask implements Runnable {

    final JsInterationCompat jsInterationCompat;

    CallProviderNoArgTask(JsInterationCompat jsInterationCompat) {
        this.jsInterationCompat = jsInterationCompat;
    }

    @Override
    public void run() {
        AppSettings.getInstance().hideKeyboard(jsInterationCompat.activity);
    }
}
