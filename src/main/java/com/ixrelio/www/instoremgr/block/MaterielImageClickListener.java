/*
 * When the image view is clicked, shows one material image in an image browser dialog, using the
 * detail activity's fragment manager.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

class MaterielImageClickListener implements View.OnClickListener {
    final BlockMaterielDetailActivity activity;
    final String imageUrl;
    final String imageTitle;

    MaterielImageClickListener(BlockMaterielDetailActivity activity, String url, String title) {
        this.activity = activity;
        this.imageUrl = url;
        this.imageTitle = title;
    }

    @Override
    public void onClick(View v) {
        // The stored title value is what goes to setThumbUrl. The dialog is added under the tag
        // imageBrowser.
        new ImageBrowserBuilder().setHeader("http://appapi.vendor.example")
                .setUrl(imageUrl).setThumbUrl(imageTitle)
                .build().show(activity.getSupportFragmentManager(), "imageBrowser");
    }
}
