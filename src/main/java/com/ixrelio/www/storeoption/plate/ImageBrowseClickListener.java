/*
 * Opens an image browser dialog for one image of the piece detail screen on click, using the URL
 * and name fixed at construction.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

class ImageBrowseClickListener implements View.OnClickListener {

    final PlateByPieceDetailActivity activity;
    final String imageUrl;
    final String imageName;

    ImageBrowseClickListener(PlateByPieceDetailActivity activity, String imageUrl, String imageName) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.imageName = imageName;
    }

    @Override
    public void onClick(View v) {

        // The image name is passed as the thumbnail value, and the dialog is shown under the tag
        // imageBrowser.
        new ImageBrowserBuilder().setHeader("http://appapi.vendor.example")
                .setUrl(imageUrl).setThumbUrl(imageName).build()
                .show(activity.getSupportFragmentManager(), "imageBrowser");
    }
}
