/*
 * Opens an image browser dialog on click under the tag imageBrowser. The full image comes from the
 * detail screen's imageUrl field as it stands at click time, and the thumbnail from the URL
 * captured at construction. The header value is fixed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

class TieImageClickListener implements View.OnClickListener {
  final PlateMaterielDetailByTieActivity activity;
  final String imageUrl;

  TieImageClickListener(
      PlateMaterielDetailByTieActivity activity,
      String imageUrl){
    this.activity=activity;
    this.imageUrl=imageUrl;
  }

  @Override
  public void onClick(View v) {
    new ImageBrowserBuilder()
        .setHeader("http://appapi.example")
        .setUrl(activity.imageUrl)
        .setThumbUrl(imageUrl)
        .build()
        .show(activity.getSupportFragmentManager(),"imageBrowser");
  }
}
