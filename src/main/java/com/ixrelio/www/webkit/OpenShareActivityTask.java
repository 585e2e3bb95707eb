/*
 * Opens HtmlShareActivity with the already built share parameters as the params extra; the intent
 * is built from the context field and started from the activity field.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;

import com.ixrelio.www.model.HtmlShareWindowParams;

final class OpenShareActivityTask implements Runnable {

    final HtmlShareWindowParams shareParams;
    final JsInterationCompat jsInterationCompat;

    OpenShareActivityTask(JsInterationCompat jsInterationCompat, HtmlShareWindowParams shareParams) {
        this.jsInterationCompat = jsInterationCompat;
        this.shareParams = shareParams;
    }

    @Override
    public void run() {
        final Intent args = new Intent(jsInterationCompat.context, HtmlShareActivity.class)
                .putExtra("params", shareParams);
        jsInterationCompat.activity.startActivity(args);
    }
}
