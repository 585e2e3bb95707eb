/*
 * Opens an image browser dialog for a piece when its view is clicked, shown through the activity's
 * support fragment manager under the tag imageBrowser. The stored title is passed as the browser
 * URL, the stored image URL as the thumbnail, and the header value is fixed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

class PieceImageClickListener implements View.OnClickListener {
  final PlateMaterielDetailByPieceActivity activity;
  final String title;
  final String imageUrl;

  PieceImageClickListener(
      PlateMaterielDetailByPieceActivity activity,
      String title,
      String imageUrl){
    this.activity=activity;
    this.title=title;
    this.imageUrl=imageUrl;
  }

  @Override
  public void onClick(View v) {
    new ImageBrowserBuilder().setHeader("http://appapi.example")
        .setUrl(title)
        .setThumbUrl(imageUrl)
        .build()
        .show(activity.getSupportFragmentManager(), "imageBrowser");
  }
}
