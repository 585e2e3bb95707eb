/*
 * Opens the current user's business card as a web page. It launches HtmlBasicActivity with a title
 * bar style and the user's card URL as extras.
 */
package com.ixrelio.www.supply;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.webkit.HtmlBasicActivity;
import com.ixrelio.www.webkit.TitleBarStyle;

/**
 * 查看名片信息
 *
 */
class BusinessCardListener implements View.OnClickListener {

  final SupplyNotesActivity activity;

  BusinessCardListener(SupplyNotesActivity supplyNotesActivity) {
    activity = supplyNotesActivity;
  }

  @Override
  public void onClick(View v) {
    TitleBarStyle style = new TitleBarStyle();
    style.title = "查看名片";
    Intent i = new Intent(activity.getApplicationContext(), HtmlBasicActivity.class);
    i.putExtra("title_style", style);
    // The URL is read from the activity's user on each click, not when the listener is created.
    i.putExtra("content_url", activity.user.businessCardUrl);
    activity.startActivity(i);
  }

}
