/*
 * Parses styleJson into a SearchStyle with the shared Gson instance and opens NewOfferingActivity
 * with that style as the Style extra.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;

import com.ixrelio.contentobj.SearchStyle;
import com.ixrelio.www.company.NewOfferingActivity;
import com.ixrelio.www.utils.GsonHolder;

final class OpenNewOfferingTask implements Runnable {

    final String styleJson;
    final JsInterationCompat jsInterationCompat;

    OpenNewOfferingTask(JsInterationCompat jsInterationCompat, String styleJson) {
        this.jsInterationCompat = jsInterationCompat;
        this.styleJson = styleJson;
    }

    @Override
    public void run() {
        // A null or empty string gives a null style, which is passed on as is; malformed JSON
        // throws out of run before anything starts.
        final SearchStyle style = GsonHolder.getGson().fromJson(styleJson, SearchStyle.class);
        final Intent args = new Intent(jsInterationCompat.activity, NewOfferingActivity.class);
        args.putExtra("Style", style);
        jsInterationCompat.activity.startActivity(args);
    }
}
