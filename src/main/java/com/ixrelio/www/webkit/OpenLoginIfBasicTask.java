/*
 * Opens SuggestUserLoginActivity, but only when the host activity is a BasicActivity; for any
 * other activity the task does nothing.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.activity.SuggestUserLoginActivity;

final class OpenLoginIfBasicTask implements Runnable {

    final JsInterationCompat jsInterationCompat;

    OpenLoginIfBasicTask(JsInterationCompat jsInterationCompat) {
        this.jsInterationCompat = jsInterationCompat;
    }

    @Override
    public void run() {
        // instanceof is false for null, so a null activity also leads to no action.
        if (jsInterationCompat.activity instanceof BasicActivity) {
            final Intent args = new Intent(jsInterationCompat.activity, SuggestUserLoginActivity.class);
            jsInterationCompat.activity.startActivity(args);
        }
    }
}
