/*
 * Opens the viewed user's business-card page in the in-app web activity when clicked. The title
 * for that screen travels in a TitleBarStyle extra.
 */
package com.ixrelio.www.supply;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.webkit.HtmlBasicActivity;
import com.ixrelio.www.webkit.TitleBarStyle;

class BusinessCardClickListener implements View.OnClickListener {
    final PurchaseNotesActivity activity;

    BusinessCardClickListener(PurchaseNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TitleBarStyle titleBar = new TitleBarStyle();
        titleBar.title = "查看名片";
        Intent intent = new Intent(activity.getApplicationContext(), HtmlBasicActivity.class);
        // The title_style and content_url keys carry the title-bar settings and the page address
        // to HtmlBasicActivity.
        intent.putExtra("title_style", titleBar);
        intent.putExtra("content_url", activity.user.businessCardUrl);
        activity.startActivity(intent);
    }
}
