/*
 * Shows an image browser over the given urls, starting at currentUrl, in the activity's support
 * fragment manager under the tag imageBrowser. When the browser delivers a bitmap,
 * ImageSaveListener asks whether to save it, and ImageSaveConfirmListener writes it.
 */
package com.ixrelio.www.webkit;

import java.util.ArrayList;

import dortevo.framework.dialog.ImageBrowser;
import dortevo.framework.dialog.ImageBrowserBuilder;

final class ShowImageBrowserTask implements Runnable {

    final String currentUrl;
    final ArrayList imageUrls;
    final JsInterationCompat jsInterationCompat;

    ShowImageBrowserTask(JsInterationCompat jsInterationCompat, String currentUrl, ArrayList imageUrls) {
        this.jsInterationCompat = jsInterationCompat;
        this.currentUrl = currentUrl;
        this.imageUrls = imageUrls;
    }

    @Override
    public void run() {
        final ImageBrowser browser = new ImageBrowserBuilder()
                .setMode(-2)
                .setCurrentUrl(currentUrl)
                .setUrls(imageUrls)
                .setLocal(false)
                .build();
        browser.setOnBitmapReadyListener(new ImageSaveListener(this));
        browser.show(jsInterationCompat.activity.getSupportFragmentManager(), "imageBrowser");
    }
}
