/*
 * When clicked, opens the user's avatar in an image-browser dialog fragment on top of
 * PurchaseNotesActivity.
 */
package com.ixrelio.www.supply;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

class ImageBrowseClickListener implements View.OnClickListener {
    final PurchaseNotesActivity activity;

    ImageBrowseClickListener(PurchaseNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The fragment is shown through the activity's support fragment manager under the tag
        // ImageBrowser.
        new ImageBrowserBuilder().setHeader("http://appapi.quarry-trade.example").setUrl(activity.userHead).build().show(activity.getSupportFragmentManager(), "ImageBrowser");
    }
}
