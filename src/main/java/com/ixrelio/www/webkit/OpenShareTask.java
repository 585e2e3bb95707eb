/*
 * Parses share parameters from JSON and opens AppShareActivity with the type, title, summary,
 * image url and target url as extras, plus a list of image urls. That list is shareImageUrls when
 * it is present, otherwise a one-item list holding shareImageUrl. The activity opens with the
 * no_anim enter animation and no exit animation.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;

import com.ixrelio.www.R;
import com.ixrelio.www.activity.AppShareActivity;
import com.ixrelio.www.model.HtmlShareWindowParams;
import com.ixrelio.www.utils.GsonHolder;

import java.util.ArrayList;

final class OpenShareTask implements Runnable {

    final String shareParamsJson;
    final JsInterationCompat jsInterationCompat;

    OpenShareTask(JsInterationCompat jsInterationCompat, String shareParamsJson) {
        this.jsInterationCompat = jsInterationCompat;
        this.shareParamsJson = shareParamsJson;
    }

    @Override
    public void run() {
        // shareParamsJson must parse to an object, because a null or empty string yields null and
        // the reads below depend on it.
        final HtmlShareWindowParams.ShareParams params =
                GsonHolder.getGson().fromJson(shareParamsJson, HtmlShareWindowParams.ShareParams.class);

        final Intent args = new Intent(jsInterationCompat.activity, AppShareActivity.class);
        args.putExtra("share_type", params.type);
        args.putExtra("share_title", params.shareTitle);
        args.putExtra("share_summary", params.shareSummary);
        args.putExtra("share_image_url", params.shareImageUrl);
        args.putExtra("share_target_url", params.shareTargetUrl);

        final ArrayList<String> urls = new ArrayList<>();

        // A present but empty list is copied as empty; the single url is used only when the list
        // is null.
        if (params.shareImageUrls != null) {
            for (int i = 0; i < params.shareImageUrls.size(); ++i) {
                urls.add(params.shareImageUrls.get(i));
            }
        } else {
            urls.add(params.shareImageUrl);
        }

        args.putStringArrayListExtra("share_image_url_on_qq", urls);
        jsInterationCompat.activity.startActivity(args);
        jsInterationCompat.activity.overridePendingTransition(R.anim.no_anim, 0);
    }
}
