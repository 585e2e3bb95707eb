/*
 * Parses a title bar style from JSON and applies it to the host activity, but only when that
 * activity is an HtmlBasicActivity.
 */
package com.ixrelio.www.webkit;

import com.ixrelio.www.model.TitleBarStyleCompat;
import com.ixrelio.www.utils.GsonHolder;

final class TitleBarStyleUpdateTask implements Runnable {

    final String titleStyleJson;
    final JsInteration jsInteration;

    TitleBarStyleUpdateTask(JsInteration jsInteration, String titleStyleJson) {
        this.jsInteration = jsInteration;
        this.titleStyleJson = titleStyleJson;
    }

    @Override
    public void run() {
        // The string is parsed before the type check, so malformed JSON throws even when nothing
        // would be applied.
        final TitleBarStyleCompat styleCompat = GsonHolder.getGson().fromJson(titleStyleJson, TitleBarStyleCompat.class);

        if (jsInteration.activity instanceof HtmlBasicActivity) {
            ((HtmlBasicActivity) jsInteration.activity).applyTitleBarStyle(styleCompat);
        }
    }
}
