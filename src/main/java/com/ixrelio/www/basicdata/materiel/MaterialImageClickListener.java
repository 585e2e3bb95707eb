/*
 * Opens an image browser for a material's picture when its thumbnail is tapped. The full image URL
 * comes from the material at the stored list position, and the preview URL comes from the row's
 * own thumbnail request.
 */
package com.ixrelio.www.basicdata.materiel;

import android.view.View;

import com.ixrelio.www.utils.ImageRequest;

import dortevo.framework.dialog.ImageBrowserBuilder;

/**
 * Listens the image click event of material item in the list.
 */
class MaterialImageClickListener implements View.OnClickListener {

    final MaterialListAdapter adapter;
    final int position;
    final ImageRequest imageRequest;

    MaterialImageClickListener(MaterialListAdapter adap, int pos, ImageRequest imageReq) {
        adapter = adap;
        position = pos;
        imageRequest = imageReq;
    }

    @Override
    public void onClick(View v) {
        ImageBrowserBuilder builder = new ImageBrowserBuilder();
        // materials is read at click time, so the URL reflects the list's contents then. The thumb
        // URL is built from the same request the row used for its icon.
        builder.setHeader("http://appapi.example").setUrl(adapter.activity.materials.get(position)
                .getImageUrl()).setThumbUrl(imageRequest.buildUrl()).build().show(adapter.activity
                .getSupportFragmentManager(), "imageBrowser");
    }
}
