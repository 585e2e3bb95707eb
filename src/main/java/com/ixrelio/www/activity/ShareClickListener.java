/*
 * Opens the share sheet for the current article. It passes the title with a fixed suffix, the
 * summary, the logo image and the page URL, plus the logo again as a one-item list for the QQ
 * image extra.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.R;

import java.util.ArrayList;

class ShareClickListener implements View.OnClickListener {
    final NewsActivity activity;

    ShareClickListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The condition reduces to: share unless isSelf is set and no company info has loaded yet;
        // CompanyInfoCallback is what fills company, summary and logoUrl.
        if (!activity.isSelf || (activity.isSelf && activity.company != null)) {
            Intent intent = new Intent(activity, AppShareActivity.class);
            intent.putExtra("share_type", 3);
            intent.putExtra("share_title", activity.title + "·石材在线");
            intent.putExtra("share_summary", activity.summary);
            intent.putExtra("share_image_url", activity.logoUrl);
            intent.putExtra("share_target_url", activity.url);
            ArrayList<String> qqUrls = new ArrayList<String>();
            qqUrls.add(activity.logoUrl);
            intent.putStringArrayListExtra("share_image_url_on_qq", qqUrls);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_up, 0);
        }
    }
}
