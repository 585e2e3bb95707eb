/*
 * Runnable that opens an HtmlBasicActivity page for a JsInteration. When run, it parses the
 * title-bar style JSON with the shared Gson and packs the result into an Intent with the page id,
 * content URL, refresh flag and animation style. It then starts that activity for a result from
 * the JsInteration's activity. All inputs are fixed at construction.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;

import com.ixrelio.www.model.TitleBarStyleCompat;
import com.ixrelio.www.utils.GsonHolder;

final class OpenHtmlPageCompatStyleTask implements Runnable {

    final String titleStyleJson;
    final int pageId;
    final String contentUrl;
    final int refreshableFlag;
    final String animationStyle;
    final JsInteration jsInteration;

    OpenHtmlPageCompatStyleTask(JsInteration jsInteration, String titleStyleJson, int pageId, String contentUrl, int refreshAgus, String animationStyle) {
        this.jsInteration = jsInteration;
        this.titleStyleJson = titleStyleJson;
        this.pageId = pageId;
        this.contentUrl = contentUrl;
        this.refreshableFlag = refreshAgus;
        this.animationStyle = animationStyle;
    }

    @Override
    public void run() {
        // Parsed on each run. Malformed JSON makes Gson throw before any Intent is built, and a
        // null string yields a null style.
        final TitleBarStyleCompat styleCompat = GsonHolder.getGson().fromJson(titleStyleJson, TitleBarStyleCompat.class);

        final Intent args = new Intent(jsInteration.context, HtmlBasicActivity.class);
        args.putExtra("id", pageId);
        args.putExtra("content_url", contentUrl);
        args.putExtra("title_style_compat", styleCompat);
        // Only the value 1 enables refreshing; any other integer, such as 0 or 2, passes false.
        args.putExtra("refreshable", refreshableFlag == 1);
        args.putExtra("animation", animationStyle);
        // The result of the opened page returns to the caller's onActivityResult under request
        // code 80.
        jsInteration.activity.startActivityForResult(args, 80);
        jsInteration.animatedByStyle(animationStyle);
    }
}
