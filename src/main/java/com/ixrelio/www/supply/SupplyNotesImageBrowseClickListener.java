/*
 * On click, builds an image browser for the activity's userHeadUrl and shows it through the
 * support fragment manager with tag "ImageBrowser".
 */
package com.ixrelio.www.supply;

import android.view.View;

import dortevo.framework.dialog.ImageBrowserBuilder;

class SupplyNotesImageBrowseClickListener implements View.OnClickListener {
    final SupplyNotesActivity activity;

    SupplyNotesImageBrowseClickListener(SupplyNotesActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new ImageBrowserBuilder()
                .setHeader("http://appapi.example")
                .setUrl(this.activity.userHeadUrl).build()
                .show(this.activity.getSupportFragmentManager(), "ImageBrowser");
    }
}
