/*
 * Opens an image browser for the tapped picture. It builds the full URL list and a matching list
 * of thumbnail URLs from the adapter's pictures, then starts the browser at the clicked position.
 * It also attaches an ImageSaveCallback so that a bitmap from the browser can be saved. The
 * adapter's context must be a FragmentActivity, because the browser is shown through its support
 * fragment manager.
 */
package com.ixrelio.www.supply;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;

import dortevo.framework.dialog.ImageBrowser;
import dortevo.framework.dialog.ImageBrowserBuilder;

class PictureClickListener implements View.OnClickListener {

    PictureAdapter adapter;
    int position;

    PictureClickListener(PictureAdapter a, int p) {
        adapter = a;
        position = p;
    }

    public void onClick(View v) {
        ArrayList<String> urlList = new ArrayList<>();
        ArrayList<String> thumbUrlList = new ArrayList<>();
        for (int i = 0; i < adapter.pictures.size(); i++) {
            urlList.add(adapter.pictures.get(i).getPictureUrl());
            // Each thumbnail URL asks the image endpoint for a square of the adapter's cell size.
            // The picture URL is concatenated in as-is, without URL encoding.
            String thumbUrl = "http://appapi.example/img/getimg?url=" + adapter.pictures.get(i).getPictureUrl() + "&width=" + adapter.size + " &height=" + adapter.size + "&type=2";
            thumbUrlList.add(thumbUrl);
        }
        // Both lists are filled in the same order, so index i matches in each; position selects
        // the starting URL from urlList.
        ImageBrowser browser = new ImageBrowserBuilder().setMode(-2)
                .setCurrentUrl(urlList.get(position))
                .setUrls(urlList)
                .setLocal(false)
                .setThumbUrls(thumbUrlList)
                .setHeader("http://appapi.example")
                .setThumbSize(adapter.size)
                .build();
        browser.setOnBitmapReadyListener(new ImageSaveCallback(this));
        browser.show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "imageBrowser");
    }
}
